/*
 * Hands spring-boot-maven-plugin the layout for the archive being packaged: the war layout for a
 * war, the jar layout for anything else, chosen by file name as the plugin's own default does.
 */
package com.galdalor.boot.layout;

import java.io.File;
import java.util.Locale;

import org.springframework.boot.loader.tools.Layout;
import org.springframework.boot.loader.tools.LayoutFactory;

/**
 * Layout factory for the custom loader layouts
 */
public class BackbaseLayoutFactory implements LayoutFactory {

  /**
   * get layout for source
   *
   * @param source the source archive
   * @return the layout
   */
  @Override
  public Layout getLayout(File source) {
    if (source.getName().toLowerCase(Locale.ENGLISH).endsWith(".war")) {
      return new BackbaseWarLayout();
    }
    return new BackbaseJarLayout();
  }
}
