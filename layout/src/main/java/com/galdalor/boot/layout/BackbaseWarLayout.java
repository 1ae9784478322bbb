/*
 * Tells Spring Boot's packaging tools how to lay out an executable war that starts through
 * BackbaseWarLauncher. Library and classes locations come from a standard war layout, and the
 * archive is always reported as executable. The loader classes written into it are the standard
 * ones followed by the entries of a bundled loader jar. Unlike the jar layout, it does not
 * implement RepackagingLayout.
 */
package com.galdalor.boot.layout;

import com.galdalor.boot.loader.BackbaseWarLauncher;

import java.io.IOException;

import org.springframework.boot.loader.tools.CustomLoaderLayout;
import org.springframework.boot.loader.tools.Layout;
import org.springframework.boot.loader.tools.Layouts;
import org.springframework.boot.loader.tools.LibraryScope;
import org.springframework.boot.loader.tools.LoaderClassesWriter;

/**
 * War Layout with custom loader
 */
public class BackbaseWarLayout implements Layout, CustomLoaderLayout {

  /**
   * Same resource name as the jar layout uses, resolved as a classpath resource when the loader
   * classes are written.
   */
  public static final String LOADER_JAR = "META-INF/loader/backbase-loader.jar";

  /**
   * Standard war layout that the library and classes location methods delegate to.
   */
  private final Layouts.War warLayout = new Layouts.War();

  /**
   * get class name for launcher
   *
   * @return class name
   */
  @Override
  public String getLauncherClassName() {
    // The packager records this as the class that starts the war.
    return BackbaseWarLauncher.class.getName();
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
    // The folder is chosen by the stock war layout from the library name and scope.
    return warLayout.getLibraryLocation(libraryName, libraryScope);
  }

  /**
   * get classes location
   *
   * @return classes location
   */
  @Override
  public String getClassesLocation() {
    return warLayout.getClassesLocation();
  }

  /**
   * return if is executable
   *
   * @return if is executable
   */
  @Override
  public boolean isExecutable() {
    // Fixed to true rather than delegated to the war layout.
    return true;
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
    // Standard loader classes go in first, then the bundled loader jar's entries, so the launcher
    // named above is packaged with them.
    loaderClassesWriter.writeLoaderClasses();
    loaderClassesWriter.writeLoaderClasses(LOADER_JAR);
  }
}
