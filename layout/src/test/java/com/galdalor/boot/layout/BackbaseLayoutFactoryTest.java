/*
 * Checks that archives repackaged through BackbaseLayoutFactory get the custom launchers and the
 * expected entry layout, and that they run. repackage writes a one-class archive and repackages it
 * in place with one COMPILE and one PROVIDED library. The packaging tests then inspect its entries
 * and manifest. runsWithLoaderPath starts it in a new JVM and reads what SampleApplication prints.
 */
package com.galdalor.boot.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.springframework.boot.loader.tools.Library;
import org.springframework.boot.loader.tools.LibraryScope;
import org.springframework.boot.loader.tools.Repackager;
import org.springframework.core.SpringVersion;
import org.springframework.util.StreamUtils;

class BackbaseLayoutFactoryTest {

  /**
   * Resource path of the start class without an extension; callers append .class, or
   * $External.class for the nested class.
   */
  private static final String SAMPLE = "com/galdalor/boot/layout/SampleApplication";

  @TempDir
  File dir;

  @Test
  void packagesJar() throws Exception {
    try (JarFile jar = new JarFile(repackage("app.jar"))) {
      assertManifest(jar, "com.galdalor.boot.loader.BackbaseJarLauncher");
      // The jar input held this class at its root, so finding it under BOOT-INF/classes shows the
      // jar layout moved it.
      assertNotNull(jar.getEntry("BOOT-INF/classes/" + SAMPLE + ".class"));
      assertNotNull(jar.getEntry("BOOT-INF/lib/" + jarOf(SpringVersion.class).getName()));
      assertNotNull(jar.getEntry("com/galdalor/boot/loader/BackbaseJarLauncher.class"));
      assertNotNull(jar.getEntry("com/galdalor/boot/loader/CompositeIterator.class"));
      assertNotNull(jar.getEntry("org/springframework/boot/loader/JarLauncher.class"));
    }
  }

  @Test
  void packagesWar() throws Exception {
    try (JarFile war = new JarFile(repackage("app.war"))) {
      assertManifest(war, "com.galdalor.boot.loader.BackbaseWarLauncher");
      // The war input already had the class under WEB-INF/classes, and the war layout keeps it
      // there.
      assertNotNull(war.getEntry("WEB-INF/classes/" + SAMPLE + ".class"));
      assertNotNull(war.getEntry("WEB-INF/lib/" + jarOf(SpringVersion.class).getName()));
      // The PROVIDED library is placed in WEB-INF/lib-provided, not WEB-INF/lib.
      assertNotNull(war.getEntry("WEB-INF/lib-provided/" + jarOf(ArchiveEntry.class).getName()));
      assertNotNull(war.getEntry("com/galdalor/boot/loader/BackbaseWarLauncher.class"));
    }
  }

  @ParameterizedTest
  @ValueSource(strings = {"app.jar", "app.war"})
  void runsWithLoaderPath(String name) throws Exception {
    File archive = repackage(name);
    File external = new File(dir, "ext");
    external.mkdir();
    // The external jar holds only the nested class, which the archive lacks, so that class can
    // load only through loader.path.
    write(new File(external, "external.jar"), "", SAMPLE + "$External.class");
    // Uses the java binary of the running JVM, and passes two class names for SampleApplication to
    // load and report.
    Process process = new ProcessBuilder(
        new File(System.getProperty("java.home"), "bin/java").getPath(),
        "-Dloader.path=" + external, "-jar", archive.getPath(),
        SpringVersion.class.getName(), SampleApplication.External.class.getName())
        .redirectErrorStream(true).start();
    // Reading all output before waitFor keeps the child from blocking on a full pipe; stderr is
    // merged into it so failures appear in the assertion messages.
    String text = StreamUtils.copyToString(process.getInputStream(), StandardCharsets.UTF_8);
    assertEquals(0, process.waitFor(), text);
    String lib = name.endsWith(".war") ? "WEB-INF/lib/" : "BOOT-INF/lib/";
    // SpringVersion must load from the nested jar, shown as a jar:file: URL with !/ and the
    // layout's lib directory.
    assertTrue(text.contains(SpringVersion.class.getName() + " from jar:file:"
        + archive.getAbsolutePath() + "!/" + lib + jarOf(SpringVersion.class).getName()), text);
    assertTrue(text.contains("$External from " + new File(external, "external.jar").toURI()),
        text);
  }

  private File repackage(String name) throws IOException {
    File archive = new File(dir, name);
    // A war's classes begin under WEB-INF/classes and a jar's at the root, matching what each
    // layout expects as input.
    write(archive, name.endsWith(".war") ? "WEB-INF/classes/" : "", SAMPLE + ".class");
    Repackager repackager = new Repackager(archive, new BackbaseLayoutFactory());
    repackager.setMainClass(SampleApplication.class.getName());
    // Each library is the jar that a test class path class came from.
    repackager.repackage(callback -> {
      callback.library(new Library(jarOf(SpringVersion.class), LibraryScope.COMPILE));
      callback.library(new Library(jarOf(ArchiveEntry.class), LibraryScope.PROVIDED));
    });
    return archive;
  }

  /**
   * Builds a jar with a single entry and no manifest, copying the class bytes from the test class
   * path.
   */
  private static void write(File jar, String prefix, String classFile) throws IOException {
    try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
        InputStream in = SampleApplication.class.getClassLoader().getResourceAsStream(classFile)) {
      out.putNextEntry(new JarEntry(prefix + classFile));
      StreamUtils.copy(in, out);
    }
  }

  /**
   * The packaging tests compare this file's name to lib entries, so it must be a jar rather than a
   * directory.
   */
  private static File jarOf(Class<?> type) {
    return new File(type.getProtectionDomain().getCodeSource().getLocation().getPath());
  }

  private static void assertManifest(JarFile archive, String launcher) throws IOException {
    Attributes attributes = archive.getManifest().getMainAttributes();
    // Main-Class must name the custom launcher, and Start-Class the main class given to the
    // repackager.
    assertEquals(launcher, attributes.getValue("Main-Class"));
    assertEquals(SampleApplication.class.getName(), attributes.getValue("Start-Class"));
  }
}
