package com.renvito.slingPlayer.spmCommon;

import java.io.File;

/** Lets the app hand the engine a file for a path it asks to read. */
public interface SpmIFileProvider {
    File getFile(String aFilePath);
}
