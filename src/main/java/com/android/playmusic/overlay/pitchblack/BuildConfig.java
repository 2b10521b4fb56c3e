package com.android.playmusic.overlay.pitchblack;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
