/*
 * Exposes the class path archives a PropertiesLauncher would build to this package, unchanged.
 */
package com.galdalor.boot.loader;

import java.util.Iterator;

import org.springframework.boot.loader.PropertiesLauncher;
import org.springframework.boot.loader.archive.Archive;

// Re-declares the inherited protected method so launchers in this package can call it.
class PropertiesLauncherExtension extends PropertiesLauncher {

    /**
     * Only this method is re-declared, because the combined launchers take nothing else from this
     * helper.
     */
    @Override
    protected Iterator<Archive> getClassPathArchivesIterator() throws Exception {
        return super.getClassPathArchivesIterator();
    }
}
