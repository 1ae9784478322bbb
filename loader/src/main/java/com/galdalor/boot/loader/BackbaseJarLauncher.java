/*
 * Starts an application from a Spring Boot executable jar by delegating to two helper launchers
 * held as fields. The main class and the exploded check come from the JarLauncher helper. The
 * class path combines archives from that helper and from the PropertiesLauncher helper.
 */
package com.galdalor.boot.loader;

import java.util.Iterator;

import org.springframework.boot.loader.Launcher;
import org.springframework.boot.loader.archive.Archive;

public class BackbaseJarLauncher extends Launcher {

    private final JarLauncherExtension jarLauncher = new JarLauncherExtension();
    private final PropertiesLauncherExtension propertiesLauncher = new PropertiesLauncherExtension();

    public static void main(String[] args) throws Exception {
        new BackbaseJarLauncher().launch(args);
    }

    @Override
    protected String getMainClass() throws Exception {
        return jarLauncher.getMainClass();
    }

    @Override
    protected Iterator<Archive> getClassPathArchivesIterator() throws Exception {
        // Jar-helper archives are added before properties-helper archives.
        CompositeIterator<Archive> compositeIterator = new CompositeIterator<>();
        compositeIterator.add(jarLauncher.getClassPathArchivesIterator());
        compositeIterator.add(propertiesLauncher.getClassPathArchivesIterator());

        return compositeIterator;
    }

    @Override
    protected boolean isExploded() {
        return jarLauncher.isExploded();
    }
}
