/*
 * Exposes WarLauncher's class path archives, exploded check and main-class lookup to this package,
 * with each override returning the superclass result as is.
 */
package com.galdalor.boot.loader;

import java.util.Iterator;

import org.springframework.boot.loader.WarLauncher;
import org.springframework.boot.loader.archive.Archive;

// Re-declares the inherited protected methods so launchers in this package can call them.
class WarLauncherExtension extends WarLauncher {

    /**
     * Called by the war launcher before the properties helper's archives are added.
     */
    @Override
    protected Iterator<Archive> getClassPathArchivesIterator() throws Exception {
        return super.getClassPathArchivesIterator();
    }

    @Override
    protected boolean isExploded() {
        return super.isExploded();
    }

    @Override
    protected String getMainClass() throws Exception {
        return super.getMainClass();
    }
}
