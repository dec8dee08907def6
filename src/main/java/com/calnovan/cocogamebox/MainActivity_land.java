package com.calnovan.cocogamebox;

/**
 * The game screen in landscape; the manifest sets the orientation.
 */
public class MainActivity_land extends MainActivity {
}
