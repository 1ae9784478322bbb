/*
 * Exposes JarLauncher's main-class lookup, class path archives and exploded check to this package
 * without changing them.
 */
package com.galdalor.boot.loader;

import java.util.Iterator;

import org.springframework.boot.loader.JarLauncher;
import org.springframework.boot.loader.archive.Archive;

// Re-declares the inherited protected methods so launchers in this package can call them.
class JarLauncherExtension extends JarLauncher {


    /**
     * Each override only calls super, so its results match a plain JarLauncher.
     */
    @Override
    protected String getMainClass() throws Exception {
        return super.getMainClass();
    }

    @Override
    protected Iterator<Archive> getClassPathArchivesIterator() throws Exception {
        return super.getClassPathArchivesIterator();
    }

    @Override
    protected boolean isExploded() {
        return super.isExploded();
    }
}
