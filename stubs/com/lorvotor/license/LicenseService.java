/*
 * Stand-in for the vendor's licence service, which cannot be had here. It refuses every product,
 * so BaseHtmlRenderer.checkLicense stops every licensed component before it writes any markup.
 */
package com.lorvotor.license;

public final class LicenseService
{
  private LicenseService()
  {
  }

  public static boolean isLicensed(String productName)
  {
    return false;
  }
}
