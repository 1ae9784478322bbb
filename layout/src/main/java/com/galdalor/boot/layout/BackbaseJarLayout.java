/*
 * Tells Spring Boot's packaging tools how to lay out an executable jar that starts through
 * BackbaseJarLauncher instead of the stock launcher. The library location, classes location,
 * repackaged-classes location and executable flag all come from a standard jar layout held in a
 * field. Only the launcher class name and the loader classes written into the archive differ from
 * the stock jar layout.
 */
package com.galdalor.boot.layout;

import com.galdalor.boot.loader.BackbaseJarLauncher;

import java.io.IOException;

import org.springframework.boot.loader.tools.CustomLoaderLayout;
import org.springframework.boot.loader.tools.Layout;
import org.springframework.boot.loader.tools.Layouts;
import org.springframework.boot.loader.tools.LibraryScope;
import org.springframework.boot.loader.tools.LoaderClassesWriter;
import org.springframework.boot.loader.tools.RepackagingLayout;

/**
 * Jar Layout with custom loader
 */
public class BackbaseJarLayout implements Layout, CustomLoaderLayout, RepackagingLayout {

  /**
   * Classpath resource name of a jar whose entries the loader-classes writer copies into the
   * archive.
   */
  public static final String LOADER_JAR = "META-INF/loader/backbase-loader.jar";

  /**
   * Standard Spring Boot jar layout that every location method and the executable flag delegate
   * to.
   */
  private final Layouts.Jar jarLayout = new Layouts.Jar();

  /**
   * get class name for launcher
   *
   * @return class name
   */
  @Override
  public String getLauncherClassName() {
    // The packager records this name as the archive's launcher, so the class has to be among the
    // loader classes written below.
    return BackbaseJarLauncher.class.getName();
  }

  /**
   * get library destination
   *
   * @param libraryName the library name
   * @param libraryScope the library scope
   * @return the library destination
   */
  @Override
  public String getLibraryDestination(String libraryName, LibraryScope libraryScope) {
    // Placement follows the stock jar layout, which receives both the library name and its scope.
    return jarLayout.getLibraryLocation(libraryName, libraryScope);
  }

  /**
   * get classes location
   *
   * @return classes location
   */
  @Override
  public String getClassesLocation() {
    return jarLayout.getClassesLocation();
  }

  /**
   * return if is executable
   *
   * @return if is executable
   */
  @Override
  public boolean isExecutable() {
    return jarLayout.isExecutable();
  }

  /**
   * writes loaded classes
   *
   * @param loaderClassesWriter classes writer
   * @throws IOException if something goes wrong
   */
  @Override
  public void writeLoadedClasses(LoaderClassesWriter loaderClassesWriter)
      throws IOException {
    // Standard Spring Boot loader classes go in first, then the entries of the LOADER_JAR
    // resource.
    loaderClassesWriter.writeLoaderClasses();
    loaderClassesWriter.writeLoaderClasses(LOADER_JAR);
  }

  /**
   * get repackaged classes location
   *
   * @return repackaged classes location
   */
  @Override
  public String getRepackagedClassesLocation() {
    // Gives the folder that application classes move to when an existing jar is repackaged, which
    // the RepackagingLayout interface requires.
    return jarLayout.getRepackagedClassesLocation();
  }

}
