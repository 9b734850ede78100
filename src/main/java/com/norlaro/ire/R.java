package com.norlaro.ire;

public final class R {

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 0x7f030000;
        public static final int com_google_android_gms_fonts_certs_dev = 0x7f030001;
        public static final int com_google_android_gms_fonts_certs_prod = 0x7f030002;
        public static final int devices = 0x7f030003;
        public static final int models = 0x7f030004;
        public static final int preloaded_fonts = 0x7f030005;

        private array() {
        }
    }

    public static final class color {
        public static final int background_common = 0x7f06001d;
        public static final int black = 0x7f060022;
        public static final int button_primary = 0x7f06002f;
        public static final int change_password_button = 0x7f060034;
        public static final int colorAccent = 0x7f060035;
        public static final int color_button_planogram = 0x7f060036;
        public static final int color_icons = 0x7f060037;
        public static final int color_recyclerview_divider = 0x7f060038;
        public static final int color_secondary_icons = 0x7f060039;
        public static final int darkGray = 0x7f060045;
        public static final int divider = 0x7f060070;
        public static final int forgot_password = 0x7f060075;
        public static final int ireColorPrimary = 0x7f060078;
        public static final int ireColorPrimaryDark = 0x7f060079;
        public static final int lightGray = 0x7f06007a;
        public static final int medium = 0x7f060229;
        public static final int primary_text = 0x7f060267;
        public static final int purple_200 = 0x7f06026c;
        public static final int purple_500 = 0x7f06026d;
        public static final int purple_700 = 0x7f06026e;
        public static final int red_password = 0x7f06026f;
        public static final int secondary_text = 0x7f060272;
        public static final int strong = 0x7f060277;
        public static final int teal_200 = 0x7f06027e;
        public static final int teal_700 = 0x7f06027f;
        public static final int text_login = 0x7f060280;
        public static final int titleLogin = 0x7f060281;
        public static final int weak = 0x7f060284;
        public static final int white = 0x7f060285;
        public static final int whiteLogin = 0x7f060286;

        private color() {
        }
    }

    public static final class dimen {
        public static final int fab_margin = 0x7f070092;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int black_rectangle = 0x7f080060;
        public static final int card_list_default = 0x7f080069;
        public static final int card_planogram_lists = 0x7f08006a;
        public static final int card_planogram_lists_both = 0x7f08006b;
        public static final int card_planogram_lists_bottom = 0x7f08006c;
        public static final int card_planogram_lists_top = 0x7f08006d;
        public static final int card_presence = 0x7f08006e;
        public static final int card_presence_error = 0x7f08006f;
        public static final int card_presence_success = 0x7f080070;
        public static final int card_presence_warning = 0x7f080071;
        public static final int competitor_recognition_border = 0x7f080085;
        public static final int divider_recycler = 0x7f08008b;
        public static final int grey_rectangle = 0x7f08008e;
        public static final int ic_baseline_add_24 = 0x7f08008f;
        public static final int ic_baseline_arrow_back_24 = 0x7f080090;
        public static final int ic_baseline_camera_alt_24 = 0x7f080091;
        public static final int ic_baseline_check_circle_24 = 0x7f080092;
        public static final int ic_baseline_check_circle_gray_24 = 0x7f080093;
        public static final int ic_baseline_error_24 = 0x7f080094;
        public static final int ic_baseline_exit_24 = 0x7f080095;
        public static final int ic_baseline_flash_off_24 = 0x7f080096;
        public static final int ic_baseline_flash_on_new_24 = 0x7f080097;
        public static final int ic_baseline_keyboard_arrow_down_24 = 0x7f080098;
        public static final int ic_baseline_keyboard_arrow_left_24 = 0x7f080099;
        public static final int ic_baseline_keyboard_arrow_right_24 = 0x7f08009a;
        public static final int ic_baseline_keyboard_arrow_up_24 = 0x7f08009b;
        public static final int ic_baseline_lock_16 = 0x7f08009c;
        public static final int ic_baseline_lock_24 = 0x7f08009d;
        public static final int ic_baseline_mail_16 = 0x7f08009e;
        public static final int ic_baseline_mail_24 = 0x7f08009f;
        public static final int ic_baseline_menu_24 = 0x7f0800a0;
        public static final int ic_baseline_zoom_in_24 = 0x7f0800a1;
        public static final int ic_calendar = 0x7f0800a2;
        public static final int ic_close_black_24dp = 0x7f0800a4;
        public static final int ic_launcher_background = 0x7f0800a7;
        public static final int ic_launcher_foreground = 0x7f0800a8;
        public static final int ic_reload = 0x7f0800b0;
        public static final int ic_supervisor_search = 0x7f0800b3;
        public static final int ic_vector = 0x7f0800b4;
        public static final int icon_arrow_down = 0x7f0800b5;
        public static final int icon_arrow_up = 0x7f0800b6;
        public static final int icon_error = 0x7f0800b7;
        public static final int icon_success = 0x7f0800b8;
        public static final int icon_warning = 0x7f0800b9;
        public static final int ire_divider = 0x7f0800ba;
        public static final int kpi_card = 0x7f0800bb;
        public static final int kpi_card_error = 0x7f0800bc;
        public static final int kpi_card_success = 0x7f0800bd;
        public static final int kpi_card_warning = 0x7f0800be;
        public static final int placeholder_face = 0x7f0800f5;
        public static final int recognition_border = 0x7f0800f6;
        public static final int round_bg = 0x7f0800f7;
        public static final int round_button_password = 0x7f0800f8;
        public static final int round_button_password_red = 0x7f0800f9;
        public static final int round_button_password_strong = 0x7f0800fa;
        public static final int round_button_password_weak = 0x7f0800fb;
        public static final int rounded_button = 0x7f0800fc;
        public static final int splash_logo_white = 0x7f0800fd;
        public static final int wtm_icon_background = 0x7f080101;

        private drawable() {
        }
    }

    public static final class font {
        public static final int roboto_bold = 0x7f090000;
        public static final int roboto_medium = 0x7f090001;
        public static final int roboto_thin = 0x7f090002;

        private font() {
        }
    }

    public static final class id {
        public static final int FormLayout = 0x7f0a0007;
        public static final int animationView = 0x7f0a0055;
        public static final int appBar = 0x7f0a0058;
        public static final int applyButton = 0x7f0a0059;
        public static final int backButton = 0x7f0a0063;
        public static final int bottomButton = 0x7f0a006b;
        public static final int brightness = 0x7f0a0070;
        public static final int btnFinishPlanogram = 0x7f0a0076;
        public static final int btnStartPlanogram = 0x7f0a0077;
        public static final int buttonCompetitorProducts = 0x7f0a0078;
        public static final int buttonMyProducts = 0x7f0a0079;
        public static final int buttonProduct = 0x7f0a007b;
        public static final int buttonsContainer = 0x7f0a007c;
        public static final int buttonsRow = 0x7f0a007d;
        public static final int buttonsView = 0x7f0a007e;
        public static final int cancelCropButton = 0x7f0a0080;
        public static final int captureAgain = 0x7f0a0082;
        public static final int captureButton = 0x7f0a0083;
        public static final int captureButtonRow = 0x7f0a0084;
        public static final int cardView = 0x7f0a0085;
        public static final int card_category = 0x7f0a0086;
        public static final int card_category_competition = 0x7f0a0087;
        public static final int card_category_list = 0x7f0a0088;
        public static final int card_category_mine = 0x7f0a0089;
        public static final int card_correct_categories = 0x7f0a008a;
        public static final int card_found_faces = 0x7f0a008b;
        public static final int card_missing_categories = 0x7f0a008c;
        public static final int card_space = 0x7f0a008d;
        public static final int card_space_competitor = 0x7f0a008e;
        public static final int card_space_mine = 0x7f0a008f;
        public static final int card_total_of_faces = 0x7f0a0090;
        public static final int category_name = 0x7f0a0092;
        public static final int category_percentage = 0x7f0a0093;
        public static final int category_percentage_competition = 0x7f0a0094;
        public static final int category_percentage_mine = 0x7f0a0095;
        public static final int changeButtonPassword = 0x7f0a009d;
        public static final int clearTextInputLayout = 0x7f0a00a2;
        public static final int competitor_recognition_border = 0x7f0a00aa;
        public static final int confirmButton = 0x7f0a00ac;
        public static final int confirmCropButton = 0x7f0a00ad;
        public static final int confirmPasswordTextInputLayout = 0x7f0a00ae;
        public static final int correct_categories = 0x7f0a00b7;
        public static final int correct_categories_number = 0x7f0a00b8;
        public static final int cropButton = 0x7f0a00bc;
        public static final int cropButtonsRow = 0x7f0a00bd;
        public static final int cropView = 0x7f0a00bf;
        public static final int cropViewPlaceHolder = 0x7f0a00c0;
        public static final int detected_space = 0x7f0a00d4;
        public static final int detected_space_competition = 0x7f0a00d5;
        public static final int detected_space_competitor = 0x7f0a00d6;
        public static final int detected_space_mine = 0x7f0a00d7;
        public static final int detected_space_percentage = 0x7f0a00d8;
        public static final int detected_space_percentage_competitor = 0x7f0a00d9;
        public static final int detected_space_percentage_mine = 0x7f0a00da;
        public static final int detected_space_total_percentage = 0x7f0a00db;
        public static final int detected_space_total_percentage_competitor = 0x7f0a00dc;
        public static final int detected_space_total_percentage_mine = 0x7f0a00dd;
        public static final int downButton = 0x7f0a00e6;
        public static final int emptyList = 0x7f0a00f7;
        public static final int environmentsSpinner = 0x7f0a00fc;
        public static final int face_count = 0x7f0a0100;
        public static final int faces_count_layout = 0x7f0a0101;
        public static final int faces_label = 0x7f0a0102;
        public static final int feedbackTextView = 0x7f0a0104;
        public static final int flashButton = 0x7f0a0112;
        public static final int floatingActionButton = 0x7f0a0115;
        public static final int formContent = 0x7f0a0117;
        public static final int formHeader = 0x7f0a0118;
        public static final int formMainContent = 0x7f0a0119;
        public static final int fourButtons = 0x7f0a011a;
        public static final int galleryButton = 0x7f0a011f;
        public static final int grey_rectangle = 0x7f0a0126;
        public static final int icon_correct_categories = 0x7f0a0138;
        public static final int icon_missing_categories = 0x7f0a013a;
        public static final int icon_product_faces = 0x7f0a013c;
        public static final int icon_total_faces = 0x7f0a013d;
        public static final int image = 0x7f0a0141;
        public static final int imageView = 0x7f0a0142;
        public static final int imgArrow = 0x7f0a0143;
        public static final int iv_crop = 0x7f0a014b;
        public static final int leftButton = 0x7f0a0151;
        public static final int linearLayoutCompat = 0x7f0a0158;
        public static final int list_item_layout = 0x7f0a015b;
        public static final int listview_background_shape = 0x7f0a015c;
        public static final int loginButtonAuthenticate = 0x7f0a015e;
        public static final int loginEditTextConfirmPassword = 0x7f0a015f;
        public static final int loginEditTextNewPassword = 0x7f0a0160;
        public static final int loginEditTextPassword = 0x7f0a0161;
        public static final int loginEditTextUsername = 0x7f0a0162;
        public static final int loginForgotPassword = 0x7f0a0163;
        public static final int logoutButton = 0x7f0a0164;
        public static final int mailTextInputLayout = 0x7f0a0167;
        public static final int max_detected_space = 0x7f0a017f;
        public static final int max_detected_space_competition = 0x7f0a0180;
        public static final int max_detected_space_competitor = 0x7f0a0181;
        public static final int max_detected_space_mine = 0x7f0a0182;
        public static final int missing_categories = 0x7f0a0186;
        public static final int missing_categories_number = 0x7f0a0187;
        public static final int missing_faces_label = 0x7f0a0188;
        public static final int newPasswordTextInputLayout = 0x7f0a01b5;
        public static final int nextButton = 0x7f0a01b6;
        public static final int noDataTextView = 0x7f0a01b7;
        public static final int passwordTextInputLayout = 0x7f0a01d1;
        public static final int planogramList = 0x7f0a01d9;
        public static final int planogramName = 0x7f0a01da;
        public static final int planogramTitle = 0x7f0a01db;
        public static final int presence_fragment_layout = 0x7f0a01de;
        public static final int presence_item_label_competition = 0x7f0a01df;
        public static final int presence_item_label_competitor = 0x7f0a01e0;
        public static final int presence_item_label_mine = 0x7f0a01e1;
        public static final int presence_item_text = 0x7f0a01e2;
        public static final int presence_item_text_competition = 0x7f0a01e3;
        public static final int presence_item_text_mine = 0x7f0a01e4;
        public static final int presence_list = 0x7f0a01e5;
        public static final int prevButton = 0x7f0a01e7;
        public static final int previewButtonStartCapture = 0x7f0a01e8;
        public static final int previewFramePlanogram = 0x7f0a01e9;
        public static final int previewLayout = 0x7f0a01ea;
        public static final int previewZoomLayout = 0x7f0a01eb;
        public static final int previousImageView = 0x7f0a01ec;
        public static final int productList = 0x7f0a01ed;
        public static final int product_ean = 0x7f0a01ee;
        public static final int product_faces_categories = 0x7f0a01ef;
        public static final int product_faces_list = 0x7f0a01f0;
        public static final int product_faces_number = 0x7f0a01f1;
        public static final int product_image = 0x7f0a01f2;
        public static final int product_name = 0x7f0a01f3;
        public static final int products_not_found = 0x7f0a01f4;
        public static final int progressBar = 0x7f0a01f5;
        public static final int progressBarView = 0x7f0a01f6;
        public static final int progressView = 0x7f0a01f7;
        public static final int recognition_border = 0x7f0a01fd;
        public static final int recoveryPassEditTextMail = 0x7f0a01fe;
        public static final int recoveryPasswordButton = 0x7f0a01ff;
        public static final int reloadButton = 0x7f0a0204;
        public static final int resetZoom = 0x7f0a0205;
        public static final int results = 0x7f0a0207;
        public static final int resultsView = 0x7f0a0208;
        public static final int rightButton = 0x7f0a020c;
        public static final int scrollable = 0x7f0a021c;
        public static final int searchBarTextInputEditText = 0x7f0a021d;
        public static final int searchListProduct = 0x7f0a021e;
        public static final int seekBar = 0x7f0a0229;
        public static final int selectHostTextView = 0x7f0a022a;
        public static final int selectThresholdTextView = 0x7f0a022b;
        public static final int showAllButton = 0x7f0a0232;
        public static final int stageMessage = 0x7f0a024d;
        public static final int tabLayout = 0x7f0a025a;
        public static final int takePhotoParent = 0x7f0a0269;
        public static final int takenPhotoRow = 0x7f0a026a;
        public static final int takenPhotoView = 0x7f0a026b;
        public static final int textView5 = 0x7f0a0273;
        public static final int textView6 = 0x7f0a0274;
        public static final int textView7 = 0x7f0a0275;
        public static final int textView8 = 0x7f0a0276;
        public static final int thresholdSlider = 0x7f0a0281;
        public static final int thresholdValueTextView = 0x7f0a0282;
        public static final int titleLogin = 0x7f0a0286;
        public static final int titleRecoveryPassword = 0x7f0a0287;
        public static final int toolbar = 0x7f0a028a;
        public static final int topButton = 0x7f0a028c;
        public static final int total_faces = 0x7f0a028e;
        public static final int total_faces_number = 0x7f0a028f;
        public static final int upButton = 0x7f0a029d;
        public static final int viewFinder = 0x7f0a02a1;
        public static final int viewPager = 0x7f0a02a2;
        public static final int zoomConfirm = 0x7f0a02b6;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_irechange_password = 0x7f0d001c;
        public static final int activity_irelogin = 0x7f0d001d;
        public static final int activity_irephoto_capture = 0x7f0d001e;
        public static final int activity_ireplanogram_picker = 0x7f0d001f;
        public static final int activity_ireplanogram_preview = 0x7f0d0020;
        public static final int activity_ireplanograms = 0x7f0d0021;
        public static final int activity_irerecover_password = 0x7f0d0022;
        public static final int activity_ireresults = 0x7f0d0023;
        public static final int activity_iresettings = 0x7f0d0024;
        public static final int activity_iresplash = 0x7f0d0025;
        public static final int activity_iresync = 0x7f0d0026;
        public static final int activity_photo_capture = 0x7f0d0027;
        public static final int activity_planogram_confirm = 0x7f0d0028;
        public static final int activity_skew_crop = 0x7f0d0029;
        public static final int fragment_faces = 0x7f0d003e;
        public static final int fragment_presence_free = 0x7f0d003f;
        public static final int fragment_presence_planogram = 0x7f0d0040;
        public static final int fragment_unavailable_faces = 0x7f0d0041;
        public static final int irp_dialog_planogram_comfirm = 0x7f0d0042;
        public static final int item_faces = 0x7f0d0043;
        public static final int item_faces_expandable_group = 0x7f0d0044;
        public static final int item_presence_category = 0x7f0d0045;
        public static final int item_unavailable_faces = 0x7f0d0046;
        public static final int planogram_item = 0x7f0d007d;
        public static final int view_planogram_picker_row = 0x7f0d0082;
        public static final int view_product_picker_row = 0x7f0d0083;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f100000;
        public static final int ic_launcher_foreground = 0x7f100001;
        public static final int ic_launcher_round = 0x7f100002;
        public static final int wtm_icon = 0x7f100003;
        public static final int wtm_icon_round = 0x7f100004;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int layer_done_gray = 0x7f120001;
        public static final int layer_loading_gray = 0x7f120002;
        public static final int planogram_result = 0x7f120003;

        private raw() {
        }
    }

    public static final class string {
        public static final int add_photo = 0x7f13001b;
        public static final int analyze = 0x7f13001c;
        public static final int app_name = 0x7f13001f;
        public static final int authentication_failed = 0x7f130021;
        public static final int back = 0x7f130022;
        public static final int button_status_password = 0x7f130029;
        public static final int camera_error = 0x7f13002a;
        public static final int capture_again = 0x7f13002b;
        public static final int choose_photo_from_gallery = 0x7f13002f;
        public static final int collectionViewEmpty = 0x7f130031;
        public static final int confirm = 0x7f130044;
        public static final int confirm_password = 0x7f130045;
        public static final int confirm_password_error = 0x7f130046;
        public static final int correct_categories = 0x7f130048;
        public static final int crop = 0x7f130049;
        public static final int description_info = 0x7f13004d;
        public static final int detected_product_ratio = 0x7f13004e;
        public static final int device = 0x7f13004f;
        public static final int dialog_cancel = 0x7f130050;
        public static final int dialog_logout_message = 0x7f130051;
        public static final int dialog_logout_title = 0x7f130052;
        public static final int dialog_ok = 0x7f130053;
        public static final int downloading_planograms = 0x7f130054;
        public static final int email = 0x7f130055;
        public static final int email_error = 0x7f130056;
        public static final int error = 0x7f130057;
        public static final int faces = 0x7f13005d;
        public static final int finish_planogram = 0x7f130061;
        public static final int forgot_password = 0x7f130062;
        public static final int frame_shelf_and_capture_photo_to_continue = 0x7f130063;
        public static final int gallery = 0x7f130064;
        public static final int ire_competitor = 0x7f13006c;
        public static final int ire_competitor_group_title = 0x7f13006d;
        public static final int ire_correct_categories = 0x7f13006e;
        public static final int ire_faces = 0x7f13006f;
        public static final int ire_finish_planogram = 0x7f130070;
        public static final int ire_found_product_faces = 0x7f130071;
        public static final int ire_loading_classification = 0x7f130072;
        public static final int ire_loading_objection_detection = 0x7f130073;
        public static final int ire_missing = 0x7f130074;
        public static final int ire_missing_categories = 0x7f130075;
        public static final int ire_my_products = 0x7f130076;
        public static final int ire_my_products_group_title = 0x7f130077;
        public static final int ire_of_percentage = 0x7f130078;
        public static final int ire_planogram_product_faces = 0x7f130079;
        public static final int ire_planogramconfirm_dialog_change = 0x7f13007a;
        public static final int ire_planogramconfirm_dialog_create = 0x7f13007b;
        public static final int ire_planogramconfirm_dialog_delete = 0x7f13007c;
        public static final int ire_planogramconfirm_dialog_title = 0x7f13007d;
        public static final int ire_presence = 0x7f13007e;
        public static final int ire_producs_in_planogram = 0x7f13007f;
        public static final int ire_share_of_space = 0x7f130080;
        public static final int ire_space_compliance_by_category = 0x7f130081;
        public static final int ire_unavailable = 0x7f130082;
        public static final int irs_planogram_not_found = 0x7f130083;
        public static final int irs_planogramconfirm_dialog_cancel = 0x7f130084;
        public static final int located_products_ratio = 0x7f130086;
        public static final int login = 0x7f130087;
        public static final int login_continue = 0x7f130088;
        public static final int missing = 0x7f1300a8;
        public static final int missing_categories = 0x7f1300a9;
        public static final int model = 0x7f1300aa;
        public static final int msgProfileOperationError = 0x7f1300ab;
        public static final int msgProfileOperationSuccessful = 0x7f1300ac;
        public static final int multi_photo_capture = 0x7f1300da;
        public static final int new_password = 0x7f1300dd;
        public static final int new_password_error = 0x7f1300de;
        public static final int next = 0x7f1300df;
        public static final int pass = 0x7f1300e0;
        public static final int pass_error = 0x7f1300e1;
        public static final int password_error_wrong = 0x7f1300e2;
        public static final int planogram = 0x7f1300e9;
        public static final int planogram_action_bar_title = 0x7f1300ea;
        public static final int planogram_button_start_planogram = 0x7f1300eb;
        public static final int planogram_cod = 0x7f1300ec;
        public static final int planogram_end_date_label = 0x7f1300ed;
        public static final int planogram_end_date_value = 0x7f1300ee;
        public static final int planogram_json_file_not_created = 0x7f1300ef;
        public static final int planogram_message_loading = 0x7f1300f0;
        public static final int planogram_no_data = 0x7f1300f1;
        public static final int planogram_not_found_try_again_after_sync = 0x7f1300f2;
        public static final int planogram_reload = 0x7f1300f3;
        public static final int planogram_search_bar_hint = 0x7f1300f4;
        public static final int planogram_search_icon = 0x7f1300f5;
        public static final int planogram_start_date_label = 0x7f1300f6;
        public static final int planogram_start_date_value = 0x7f1300f7;
        public static final int planogram_title = 0x7f1300f8;
        public static final int planograms_sync_completed = 0x7f1300f9;
        public static final int planograms_sync_delayed = 0x7f1300fa;
        public static final int please_wait = 0x7f1300fb;
        public static final int presence = 0x7f1300fc;
        public static final int prev = 0x7f1300fd;
        public static final int processing = 0x7f1300fe;
        public static final int product_compliance_by_category = 0x7f1300ff;
        public static final int product_faces = 0x7f130100;
        public static final int products_in_analysis = 0x7f130101;
        public static final int products_in_planogram = 0x7f130102;
        public static final int products_not_found = 0x7f130103;
        public static final int request_permission = 0x7f130104;
        public static final int reset_zoom = 0x7f130105;
        public static final int settings_apply_button = 0x7f130107;
        public static final int settings_select_env = 0x7f130108;
        public static final int settings_select_threshold = 0x7f130109;
        public static final int settings_title = 0x7f13010a;
        public static final int share_of_space = 0x7f13010b;
        public static final int show_all = 0x7f13010c;
        public static final int skip = 0x7f13010d;
        public static final int splash_image_mc1 = 0x7f13010e;
        public static final int start_capture = 0x7f13010f;
        public static final int start_photo_capture = 0x7f130110;
        public static final int starting_planograms_synchronism = 0x7f130111;
        public static final int strong_password = 0x7f130113;
        public static final int subTitleChangePassword = 0x7f130114;
        public static final int subtitle_recovery_password = 0x7f130115;
        public static final int syn_feedback_error = 0x7f130116;
        public static final int sync_feedback_message = 0x7f130117;
        public static final int sync_footer_text = 0x7f130118;
        public static final int sync_header_text = 0x7f130119;
        public static final int tap_to_capture = 0x7f13011a;
        public static final int tflite = 0x7f13011b;
        public static final int threads = 0x7f13011c;
        public static final int titleChangePassword = 0x7f13011d;
        public static final int title_button_recovery_pass = 0x7f13011e;
        public static final int title_recovery_password = 0x7f13011f;
        public static final int toggle = 0x7f130120;
        public static final int toggle_turn_off = 0x7f130121;
        public static final int toggle_turn_on = 0x7f130122;
        public static final int total_faces_located = 0x7f130123;
        public static final int unavailable = 0x7f130124;
        public static final int unexpected_error = 0x7f130125;
        public static final int unknown = 0x7f130126;
        public static final int weak_password = 0x7f130127;

        private string() {
        }
    }

    public static final class style {
        public static final int AlertDialog = 0x7f140000;
        public static final int ButtonPrimary = 0x7f14010f;
        public static final int FooterText = 0x7f140113;
        public static final int HeaderText = 0x7f140114;
        public static final int LoadingText = 0x7f140115;
        public static final int PlanogramPrimaryText = 0x7f140129;
        public static final int PlanogramSecondaryText = 0x7f14012a;
        public static final int ProgressBarTheme = 0x7f140139;
        public static final int ThemeOverlay_AppTheme_ActionBar = 0x7f14025d;
        public static final int Theme_IRE = 0x7f140209;
        public static final int Theme_IRE_AppBarOverlay = 0x7f14020a;
        public static final int Theme_IRE_NoActionBar = 0x7f14020b;
        public static final int Theme_IRE_PopupOverlay = 0x7f14020c;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 0x7f160000;
        public static final int data_extraction_rules = 0x7f160001;

        private xml() {
        }
    }

    private R() {
    }
}
