/*
 * Subclasses the androidx FileProvider without overriding anything, so it behaves as the library
 * provider.
 */
package com.valrerio.shoescollectionapp.fileprovider;

import androidx.core.content.FileProvider;

public class ValreRioFileProvider extends FileProvider {
}
