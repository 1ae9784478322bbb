/*
 * Starts an application from a Spring Boot executable war in the same way as the jar launcher. A
 * WarLauncher helper supplies the main class, the exploded check and the first set of class path
 * archives. A PropertiesLauncher helper supplies the remaining archives.
 */
package com.galdalor.boot.loader;

import java.util.Iterator;

import org.springframework.boot.loader.Launcher;
import org.springframework.boot.loader.archive.Archive;

public class BackbaseWarLauncher extends Launcher {

    private final WarLauncherExtension warLauncher = new WarLauncherExtension();
    private final PropertiesLauncherExtension propertiesLauncher = new PropertiesLauncherExtension();

    public static void main(String[] args) throws Exception {
        new BackbaseWarLauncher().launch(args);
    }

    @Override
    protected String getMainClass() throws Exception {
        return warLauncher.getMainClass();
    }

    @Override
    protected Iterator<Archive> getClassPathArchivesIterator() throws Exception {
        // Each helper's iterator is obtained at the moment it is added, war first and then
        // properties, before any caller reads the composite.
        final CompositeIterator<Archive> compositeIterator = new CompositeIterator<>();
        compositeIterator.add(warLauncher.getClassPathArchivesIterator());
        compositeIterator.add(propertiesLauncher.getClassPathArchivesIterator());

        return compositeIterator;
    }

    @Override
    protected boolean isExploded() {
        return warLauncher.isExploded();
    }
}
