package com.lanvilia.pppkkemenag;

public final class R {
  private R() {}

  public static final class anim {
    public static final int blink_menu = 2130771980;

    public static final int fade_in_ = 2130771997;

    public static final int fade_out_ = 2130771998;

    public static final int zoom_in = 2130772013;

    public static final int zoom_out = 2130772014;

    private anim() {}
  }

  public static final class color {
    public static final int background_app = 2131034141;

    public static final int black = 2131034146;

    public static final int color_red = 2131034163;

    public static final int ic_launcher_background = 2131034233;

    public static final int purple_200 = 2131034764;

    public static final int purple_500 = 2131034765;

    public static final int purple_700 = 2131034766;

    public static final int teal_200 = 2131034779;

    public static final int teal_700 = 2131034780;

    public static final int text_color = 2131034781;

    public static final int warna_belum_isi = 2131034784;

    public static final int warna_button1 = 2131034785;

    public static final int warna_button2 = 2131034786;

    public static final int warna_button3 = 2131034787;

    public static final int warna_button4 = 2131034788;

    public static final int warna_cardview_jawaban = 2131034789;

    public static final int warna_cardview_soal = 2131034790;

    public static final int warna_dasar = 2131034791;

    public static final int warna_jawaban_benar = 2131034792;

    public static final int warna_sudah_isi = 2131034793;

    public static final int warna_text = 2131034794;

    public static final int warna_text_hitam = 2131034795;

    public static final int warna_text_putih = 2131034796;

    public static final int white = 2131034797;

    private color() {}
  }

  public static final class drawable {
    public static final int bg_circle_score_green = 2131165336;

    public static final int bg_circle_score_orange = 2131165337;

    public static final int bg_circle_score_red = 2131165338;

    public static final int bg_circle_score_yellow = 2131165339;

    public static final int bg_circle_stroke = 2131165340;

    public static final int bg_round_color1 = 2131165341;

    public static final int bg_round_item = 2131165342;

    public static final int boy = 2131165343;

    public static final int btn_nback = 2131165348;

    public static final int btn_next = 2131165349;

    public static final int ic_cute_star = 2131165385;

    public static final int ic_launcher_background = 2131165387;

    public static final int ic_launcher_foreground = 2131165388;

    public static final int ic_nangis = 2131165396;

    public static final int ic_native_ads = 2131165397;

    public static final int ic_note = 2131165398;

    public static final int ic_play = 2131165399;

    public static final int ic_star = 2131165401;

    public static final int icon_info = 2131165402;

    public static final int icon_manajerial = 2131165403;

    public static final int icon_moderasi_beragama = 2131165404;

    public static final int icon_pegawai = 2131165405;

    public static final int icon_people = 2131165406;

    public static final int icon_perhatian = 2131165407;

    public static final int icon_siap_pppk_2023 = 2131165408;

    public static final int icon_siap_pppk_kemenag_2023 = 2131165409;

    public static final int icon_sosio_kultural = 2131165410;

    public static final int icon_teknis = 2131165411;

    public static final int icon_wawancara = 2131165412;

    public static final int imgg = 2131165413;

    public static final int medals = 2131165435;

    public static final int menu_cat = 2131165436;

    private drawable() {}
  }

  public static final class font {
    public static final int keep_calm_medium = 2131230720;

    private font() {}
  }

  public static final class id {
    public static final int ad_view_container = 2131296327;

    public static final int btn_finish_soal_pppk = 2131296365;

    public static final int btn_info_artikel = 2131296366;

    public static final int btn_kirim_ulasan = 2131296367;

    public static final int btn_lihat_menu_soal = 2131296368;

    public static final int btn_manajerial = 2131296369;

    public static final int btn_moderasi_beragama = 2131296370;

    public static final int btn_no = 2131296371;

    public static final int btn_panel_cat = 2131296372;

    public static final int btn_rating = 2131296373;

    public static final int btn_selanjutnya = 2131296374;

    public static final int btn_soal_sebelumnya = 2131296375;

    public static final int btn_soal_selanjutnya = 2131296376;

    public static final int btn_sosio_kultural = 2131296377;

    public static final int btn_teknis = 2131296378;

    public static final int btn_tentang_aplikasi = 2131296379;

    public static final int btn_wawancara = 2131296380;

    public static final int btn_yes = 2131296381;

    public static final int cv_jawaban_a = 2131296422;

    public static final int cv_jawaban_b = 2131296423;

    public static final int cv_jawaban_c = 2131296424;

    public static final int cv_jawaban_d = 2131296425;

    public static final int cv_jawaban_e = 2131296426;

    public static final int et_note = 2131296468;

    public static final int imageView = 2131296512;

    public static final int imageView2 = 2131296513;

    public static final int imageView3 = 2131296514;

    public static final int imageView4 = 2131296515;

    public static final int imageView5 = 2131296516;

    public static final int imageView6 = 2131296517;

    public static final int img_gambarwisata = 2131296518;

    public static final int img_menu = 2131296519;

    public static final int img_soal = 2131296520;

    public static final int linearLayout = 2131296540;

    public static final int linearLayout2 = 2131296541;

    public static final int linearLayout3 = 2131296542;

    public static final int my_template = 2131296606;

    public static final int progress_soal = 2131296650;

    public static final int recycler_view = 2131296655;

    public static final int recyclerview_cat = 2131296656;

    public static final int scrollView2 = 2131296674;

    public static final int scrolview = 2131296676;

    public static final int textView = 2131296764;

    public static final int textView2 = 2131296765;

    public static final int touch_me = 2131296782;

    public static final int tv_deskripsi = 2131296792;

    public static final int tv_dialog_judul = 2131296793;

    public static final int tv_dialog_keterangan = 2131296794;

    public static final int tv_finish_jawaban = 2131296795;

    public static final int tv_gagal_memuat = 2131296796;

    public static final int tv_jawaban_a = 2131296797;

    public static final int tv_jawaban_b = 2131296798;

    public static final int tv_jawaban_benar = 2131296799;

    public static final int tv_jawaban_c = 2131296800;

    public static final int tv_jawaban_d = 2131296801;

    public static final int tv_jawaban_e = 2131296802;

    public static final int tv_jawaban_salah = 2131296803;

    public static final int tv_judul = 2131296804;

    public static final int tv_judul_menu = 2131296805;

    public static final int tv_judul_soal = 2131296806;

    public static final int tv_jumlah_benar = 2131296807;

    public static final int tv_jumlah_salah = 2131296808;

    public static final int tv_keterangan_panel = 2131296809;

    public static final int tv_kredit = 2131296810;

    public static final int tv_nilai = 2131296811;

    public static final int tv_nomor_cat = 2131296812;

    public static final int tv_pembahasan = 2131296813;

    public static final int tv_pembenaran = 2131296814;

    public static final int tv_soal = 2131296815;

    public static final int tv_status_benar_salah = 2131296816;

    public static final int tv_timer = 2131296817;

    public static final int warna_papan_skor = 2131296832;

    private id() {}
  }

  public static final class layout {
    public static final int activity_beranda = 2131492892;

    public static final int activity_beranda_pppkactivity = 2131492893;

    public static final int activity_beranda_teknis = 2131492894;

    public static final int activity_halaman_persiapan = 2131492895;

    public static final int activity_infodan_artikel_pppkactivity = 2131492896;

    public static final int activity_latihan_soal_pppkactivity = 2131492897;

    public static final int activity_lihat_nilai = 2131492898;

    public static final int activity_main = 2131492899;

    public static final int activity_menu_paket_pppkactivity = 2131492900;

    public static final int activity_pembahasan_soal_pppk = 2131492901;

    public static final int activity_tentang_aplikasi = 2131492902;

    public static final int activity_ulasan_buruk = 2131492903;

    public static final int layout_dialog_confirm_close = 2131492925;

    public static final int layout_dialog_confirm_pembahasan = 2131492926;

    public static final int layout_dialog_confirm_selesai_dan_lihat_nilai = 2131492927;

    public static final int layout_dialog_gagal_memuat = 2131492928;

    public static final int layout_dialog_panel_cat = 2131492929;

    public static final int layout_dialog_ratting = 2131492930;

    public static final int layout_dialog_terimakasih = 2131492931;

    public static final int model_info_artikel = 2131492951;

    public static final int model_menu_soal = 2131492952;

    public static final int model_panel_cat = 2131492953;

    public static final int native_ad_layout = 2131492986;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131623936;

    public static final int ic_launcher_round = 2131623937;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_name = 2131755036;

    private string() {}
  }

  public static final class style {
    public static final int Theme_PPPKKemenag = 2131821155;

    public static final int animations = 2131821639;

    public static final int dialogstyle = 2131821640;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 2131951616;

    public static final int data_extraction_rules = 2131951617;

    private xml() {}
  }
}
