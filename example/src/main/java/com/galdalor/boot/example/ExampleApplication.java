/*
 * The example application: shows that a class of its library loads, and the URLs that the
 * launcher's class loader reads, loader.path entries included.
 */
package com.galdalor.boot.example;

import java.net.URL;
import java.net.URLClassLoader;

import org.apache.commons.lang3.StringUtils;

public class ExampleApplication {

  public static void main(String[] args) {
    System.out.println("Loaded " + StringUtils.class.getName() + " from "
        + StringUtils.class.getProtectionDomain().getCodeSource().getLocation());
    for (URL url : ((URLClassLoader) ExampleApplication.class.getClassLoader()).getURLs()) {
      System.out.println("Class path: " + url);
    }
  }
}
