package com.galdalor.boot.layout;

/**
 * Start class of the archives the tests package: prints where each named class loads from.
 */
public class SampleApplication {

  public static void main(String[] args) throws Exception {
    for (String name : args) {
      System.out.println(name + " from "
          + Class.forName(name).getProtectionDomain().getCodeSource().getLocation());
    }
  }

  /**
   * Packed only into the jar that loader.path points at.
   */
  public static class External {
  }
}
