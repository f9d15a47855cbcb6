// Stand-in for PictureSelector's PictureConfig (com.github.LuckSiege:PictureSelector), which no registry
// serves: the request codes and selection modes the app passes.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    public static final int CHOOSE_REQUEST = 188;
    public static final int REQUEST_CAMERA = 909;

    public static final String EXTRA_RESULT = "extra_result_media";

    private PictureConfig() {
    }
}
