package com.pn.fs;

public final class R {

    public static final class anim {
        public static final int cycle_7 = 2130968576;
        public static final int push_up_in = 2130968577;
        public static final int push_up_out = 2130968578;
        public static final int shake = 2130968579;
        public static final int slide_left = 2130968580;
        public static final int slide_right = 2130968581;
    }

    public static final class attr {
        public static final int aspectRatioX = 2130771972;
        public static final int aspectRatioY = 2130771973;
        public static final int buttonBarButtonStyle = 2130771969;
        public static final int buttonBarStyle = 2130771968;
        public static final int fixAspectRatio = 2130771971;
        public static final int guidelines = 2130771970;
        public static final int imageResource = 2130771974;
    }

    public static final class color {
        public static final int black_overlay = 2131165184;
        public static final int black_translucent = 2131165185;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131034112;
        public static final int activity_vertical_margin = 2131034113;
    }

    public static final class drawable {
        public static final int a1 = 2130837504;
        public static final int b1 = 2130837505;
        public static final int en = 2130837506;
        public static final int error = 2130837507;
        public static final int ic_launcher = 2130837508;
        public static final int iconabout = 2130837509;
        public static final int iconcamera = 2130837510;
        public static final int icondel = 2130837511;
        public static final int iconedit = 2130837512;
        public static final int iconflip = 2130837513;
        public static final int iconfx = 2130837514;
        public static final int iconlib = 2130837515;
        public static final int iconpreview = 2130837516;
        public static final int iconreset = 2130837517;
        public static final int iconsave = 2130837518;
        public static final int iconshare = 2130837519;
        public static final int icontext = 2130837520;
        public static final int loading = 2130837521;
        public static final int move2gestune = 2130837522;
        public static final int movegestune = 2130837523;
        public static final int notificon0 = 2130837524;
        public static final int notificon1 = 2130837525;
        public static final int notificon2 = 2130837526;
        public static final int notificon3 = 2130837527;
        public static final int notifimg0 = 2130837528;
        public static final int notifimg1 = 2130837529;
        public static final int notifimg2 = 2130837530;
        public static final int notifimg3 = 2130837531;
        public static final int rotategestune = 2130837532;
        public static final int vn = 2130837533;
        public static final int zoomgestune = 2130837534;
    }

    public static final class id {
        public static final int CropImageView = 2131427331;
        public static final int CropOverlayView = 2131427420;
        public static final int ImageView_image = 2131427419;
        public static final int action_settings = 2131427424;
        public static final int adViewPlay = 2131427418;
        public static final int beginVieMask = 2131427393;
        public static final int beginView = 2131427392;
        public static final int boyView = 2131427362;
        public static final int boysScroll = 2131427361;
        public static final int btnAddPreview = 2131427402;
        public static final int btnAddText = 2131427398;
        public static final int btnBoys = 2131427358;
        public static final int btnCamera = 2131427384;
        public static final int btnCameraBegin = 2131427395;
        public static final int btnCameraFrame = 2131427348;
        public static final int btnCameraItem = 2131427363;
        public static final int btnCancelCrop = 2131427333;
        public static final int btnCloseNotif = 2131427413;
        public static final int btnCloseNotifView = 2131427417;
        public static final int btnColorChoose = 2131427338;
        public static final int btnDelItem = 2131427389;
        public static final int btnDoCrop = 2131427332;
        public static final int btnEdit = 2131427397;
        public static final int btnEnglish = 2131427406;
        public static final int btnFlip = 2131427388;
        public static final int btnFontCancel = 2131427336;
        public static final int btnFontChoose = 2131427337;
        public static final int btnFrameCancel = 2131427344;
        public static final int btnFrames = 2131427386;
        public static final int btnFx = 2131427380;
        public static final int btnFxCancel = 2131427352;
        public static final int btnGirl = 2131427357;
        public static final int btnHelp = 2131427381;
        public static final int btnItemChooseCancel = 2131427356;
        public static final int btnItems = 2131427387;
        public static final int btnLibFrame = 2131427349;
        public static final int btnLibItem = 2131427364;
        public static final int btnLibrary = 2131427385;
        public static final int btnLibraryBegin = 2131427396;
        public static final int btnMoreTheme = 2131427350;
        public static final int btnNext = 2131427390;
        public static final int btnPrev = 2131427391;
        public static final int btnReset = 2131427399;
        public static final int btnRotateLeft = 2131427335;
        public static final int btnRotateRight = 2131427334;
        public static final int btnSave = 2131427382;
        public static final int btnShare = 2131427383;
        public static final int btnShowNotif = 2131427412;
        public static final int captureView = 2131427367;
        public static final int controlEditView = 2131427400;
        public static final int controlEditViewMask = 2131427401;
        public static final int cropimage = 2131427421;
        public static final int cropimagename = 2131427422;
        public static final int fontView = 2131427340;
        public static final int fontsScroll = 2131427339;
        public static final int frameView = 2131427347;
        public static final int framegrid = 2131427345;
        public static final int framesScroll = 2131427346;
        public static final int fxScroll = 2131427353;
        public static final int fxView = 2131427354;
        public static final int girlView = 2131427360;
        public static final int girlsScroll = 2131427359;
        public static final int gotoNotif = 2131427416;
        public static final int helpView = 2131427403;
        public static final int helpViewMask = 2131427404;
        public static final int image = 2131427423;
        public static final int imageBackground = 2131427366;
        public static final int imageCapture = 2131427368;
        public static final int imageFrame = 2131427369;
        public static final int itemView = 2131427372;
        public static final int mainView = 2131427365;
        public static final int notifLargeView = 2131427414;
        public static final int notifLargeViewMask = 2131427415;
        public static final int notifSmallView = 2131427411;
        public static final int off = 2131427328;
        public static final int on = 2131427329;
        public static final int onTouch = 2131427330;
        public static final int progress = 2131427371;
        public static final int textEdit = 2131427341;
        public static final int txtAddItem = 2131427375;
        public static final int txtAddText = 2131427376;
        public static final int txtBeginView = 2131427394;
        public static final int txtFrame = 2131427374;
        public static final int txtFrameView = 2131427343;
        public static final int txtFxView = 2131427351;
        public static final int txtHelp = 2131427379;
        public static final int txtHelp2Fingers = 2131427408;
        public static final int txtHelpFlip = 2131427410;
        public static final int txtHelpMove = 2131427407;
        public static final int txtHelpReset = 2131427409;
        public static final int txtItemView = 2131427355;
        public static final int txtLanguage = 2131427405;
        public static final int txtProgress = 2131427370;
        public static final int txtSave = 2131427377;
        public static final int txtShare = 2131427378;
        public static final int txtWatermark = 2131427373;
        public static final int whiteBg = 2131427342;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131230720;
    }

    public static final class layout {
        public static final int activity_crop = 2130903040;
        public static final int activity_font_choose = 2130903041;
        public static final int activity_frame_choose = 2130903042;
        public static final int activity_fx_choose = 2130903043;
        public static final int activity_item_choose = 2130903044;
        public static final int activity_main = 2130903045;
        public static final int button_border = 2130903046;
        public static final int button_border_white = 2130903047;
        public static final int button_no_border_white = 2130903048;
        public static final int crop_image_view = 2130903049;
        public static final int crop_selector = 2130903050;
        public static final int item_grid_image = 2130903051;
        public static final int preview_border = 2130903052;
    }

    public static final class menu {
        public static final int crop = 2131361792;
    }

    public static final class string {
        public static final int action_settings = 2131296256;
        public static final int additem_en = 2131296257;
        public static final int additem_vn = 2131296258;
        public static final int addtext_en = 2131296259;
        public static final int addtext_vn = 2131296260;
        public static final int app_id = 2131296261;
        public static final int app_name = 2131296262;
        public static final int cancel_en = 2131296263;
        public static final int cancel_vn = 2131296264;
        public static final int choose_en = 2131296265;
        public static final int choose_vn = 2131296266;
        public static final int chooseframe_en = 2131296267;
        public static final int chooseframe_vn = 2131296268;
        public static final int cropok_en = 2131296269;
        public static final int cropok_vn = 2131296270;
        public static final int croprotateleft_en = 2131296271;
        public static final int croprotateleft_vn = 2131296272;
        public static final int croprotateright_en = 2131296273;
        public static final int croprotateright_vn = 2131296274;
        public static final int dummy_button = 2131296275;
        public static final int dummy_content = 2131296276;
        public static final int framecamera_en = 2131296277;
        public static final int framecamera_vn = 2131296278;
        public static final int framelibrary_en = 2131296279;
        public static final int framelibrary_vn = 2131296280;
        public static final int framemore_en = 2131296281;
        public static final int framemore_vn = 2131296282;
        public static final int framenotif_en = 2131296283;
        public static final int framenotif_vn = 2131296284;
        public static final int hello_world = 2131296285;
        public static final int help2fingers_en = 2131296286;
        public static final int help2fingers_vn = 2131296287;
        public static final int help_en = 2131296288;
        public static final int help_vn = 2131296289;
        public static final int helpflip_en = 2131296290;
        public static final int helpflip_vn = 2131296291;
        public static final int helpmove_en = 2131296292;
        public static final int helpmove_vn = 2131296293;
        public static final int helpreset_en = 2131296294;
        public static final int helpreset_vn = 2131296295;
        public static final int itemnotif_en = 2131296296;
        public static final int itemnotif_vn = 2131296297;
        public static final int ok_en = 2131296298;
        public static final int ok_vn = 2131296299;
        public static final int pickcolor_en = 2131296300;
        public static final int pickcolor_vn = 2131296301;
        public static final int save_en = 2131296302;
        public static final int save_vn = 2131296303;
        public static final int savenotif_en = 2131296304;
        public static final int savenotif_vn = 2131296305;
        public static final int share_en = 2131296306;
        public static final int share_vn = 2131296307;
        public static final int sharenotif_en = 2131296308;
        public static final int sharenotif_vn = 2131296309;
        public static final int textadd_en = 2131296310;
        public static final int textadd_vn = 2131296311;
        public static final int textchoosefont_en = 2131296312;
        public static final int textchoosefont_vn = 2131296313;
        public static final int textcolor_en = 2131296314;
        public static final int textcolor_vn = 2131296315;
        public static final int textpretext_en = 2131296316;
        public static final int textpretext_vn = 2131296317;
        public static final int textwhitebg_en = 2131296318;
        public static final int textwhitebg_vn = 2131296319;
        public static final int title_activity_crop = 2131296320;
        public static final int title_activity_font_choose = 2131296321;
        public static final int title_activity_frame_choose = 2131296322;
        public static final int title_activity_fullscreen = 2131296323;
        public static final int title_activity_fx_choose = 2131296324;
        public static final int title_activity_item_choose = 2131296325;
    }

    public static final class styleable {
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
        public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
        public static final int CropImageView_aspectRatioX = 2;
        public static final int CropImageView_aspectRatioY = 3;
        public static final int CropImageView_fixAspectRatio = 1;
        public static final int CropImageView_guidelines = 0;
        public static final int CropImageView_imageResource = 4;
        public static final int[] ButtonBarContainerTheme = {2130771968, 2130771969};
        public static final int[] CropImageView = {2130771970, 2130771971, 2130771972, 2130771973, 2130771974};
    }

    public static final class style {
        public static final int AppBaseTheme = 2131099648;
        public static final int AppTheme = 2131099651;
        public static final int ButtonBar = 2131099652;
        public static final int ButtonBarButton = 2131099653;
        public static final int FullscreenActionBarStyle = 2131099649;
        public static final int FullscreenTheme = 2131099650;
        public static final int ProgressBarStyle = 2131099654;
    }
}
