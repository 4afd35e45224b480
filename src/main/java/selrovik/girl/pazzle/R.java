package selrovik.girl.pazzle;

public final class R {
  private R() {}

  public static final class color {
    public static int black=0x7f040002;

    public static int purple_200=0x7f040007;

    public static int purple_500=0x7f040008;

    public static int purple_700=0x7f040009;

    public static int teal_200=0x7f04000a;

    public static int teal_700=0x7f04000b;

    public static int white=0x7f04000e;

    private color() {}
  }

  public static final class drawable {
    public static int _0000_shadow1=0x7f060178;

    public static int _0001_shadow2=0x7f060179;

    public static int _0002_shadow3=0x7f06017a;

    public static int _0003_shadow4=0x7f06017b;

    public static int _0004_shadow5=0x7f06017c;

    public static int _0005_shadow6=0x7f06017d;

    public static int _0006_shadow7=0x7f06017e;

    public static int _0007_shadow8=0x7f06017f;

    public static int _0008_shadow9=0x7f060180;

    public static int _0009_shadow10=0x7f060181;

    public static int _0010_shadow11=0x7f060182;

    public static int _0011_shadow12=0x7f060183;

    public static int _0012_shadow13=0x7f060184;

    public static int _0013_shadow14=0x7f060185;

    public static int _0014_shadow15=0x7f060186;

    public static int _0015_shadow16=0x7f060187;

    public static int _0016_shadow17=0x7f060188;

    public static int _0017_shadow18=0x7f060189;

    public static int _0018_shadow19=0x7f06018a;

    public static int _0019_shadow20=0x7f06018b;

    public static int _0020_shadow21=0x7f06018c;

    public static int _0021_shadow22=0x7f06018d;

    public static int _0022_shadow23=0x7f06018e;

    public static int _0023_shadow24=0x7f06018f;

    public static int _0024_shadow25=0x7f060190;

    public static int alien=0x7f060191;

    public static int alien_bg=0x7f060192;

    public static int arrow=0x7f060193;

    public static int bird1=0x7f060194;

    public static int bird1_bg=0x7f060195;

    public static int bird2=0x7f060196;

    public static int bird2_bg=0x7f060197;

    public static int bunny=0x7f060198;

    public static int bunny2=0x7f060199;

    public static int bunny2_bg=0x7f06019a;

    public static int bunny3=0x7f06019b;

    public static int bunny3_bg=0x7f06019c;

    public static int bunny_bg=0x7f06019d;

    public static int cat1=0x7f06019e;

    public static int cat2=0x7f06019f;

    public static int cat2_bg=0x7f0601a0;

    public static int cat3=0x7f0601a1;

    public static int cat4=0x7f0601a2;

    public static int cat4_bg=0x7f0601a3;

    public static int dog=0x7f0601a4;

    public static int dog2=0x7f0601a5;

    public static int dog2_bg=0x7f0601a6;

    public static int dog_bg=0x7f0601a7;

    public static int fairy=0x7f0601a8;

    public static int fairy_bg=0x7f0601a9;

    public static int fish=0x7f0601aa;

    public static int fish_bg=0x7f0601ab;

    public static int ic_launcher_background=0x7f0601b2;

    public static int ic_launcher_foreground=0x7f0601b3;

    public static int mask1=0x7f0601b4;

    public static int mask10=0x7f0601b5;

    public static int mask11=0x7f0601b6;

    public static int mask12=0x7f0601b7;

    public static int mask13=0x7f0601b8;

    public static int mask14=0x7f0601b9;

    public static int mask15=0x7f0601ba;

    public static int mask16=0x7f0601bb;

    public static int mask17=0x7f0601bc;

    public static int mask18=0x7f0601bd;

    public static int mask19=0x7f0601be;

    public static int mask2=0x7f0601bf;

    public static int mask20=0x7f0601c0;

    public static int mask21=0x7f0601c1;

    public static int mask22=0x7f0601c2;

    public static int mask23=0x7f0601c3;

    public static int mask24=0x7f0601c4;

    public static int mask25=0x7f0601c5;

    public static int mask3=0x7f0601c6;

    public static int mask4=0x7f0601c7;

    public static int mask5=0x7f0601c8;

    public static int mask6=0x7f0601c9;

    public static int mask7=0x7f0601ca;

    public static int mask8=0x7f0601cb;

    public static int mask9=0x7f0601cc;

    public static int mermaid2=0x7f0601cd;

    public static int mermaid2_bg=0x7f0601ce;

    public static int puzzles_bg=0x7f0601dc;

    public static int sheep=0x7f0601dd;

    public static int sheep_bg=0x7f0601de;

    public static int unicorn1=0x7f0601df;

    public static int unicorn1_bg=0x7f0601e0;

    public static int unicorn2=0x7f0601e1;

    public static int unicorn2_bg=0x7f0601e2;

    public static int unicorn3=0x7f0601e3;

    public static int unicorn3_bg=0x7f0601e4;

    public static int unicorn4=0x7f0601e5;

    public static int unicorn4_bg=0x7f0601e6;

    public static int unicorn5=0x7f0601e7;

    public static int unicorn5_bg=0x7f0601e8;

    private drawable() {}
  }

  public static final class mipmap {
    public static int ic_launcher=0x7f0a0000;

    public static int ic_launcher_background=0x7f0a0001;

    public static int ic_launcher_foreground=0x7f0a0002;

    public static int ic_launcher_round=0x7f0a0003;

    private mipmap() {}
  }

  public static final class raw {
    public static int connect_puzzle=0x7f0b0000;

    public static int put_puzzle=0x7f0b0001;

    public static int take_puzzle=0x7f0b0002;

    private raw() {}
  }

  public static final class string {
    public static int alien_eye_left_close=0x7f0c0000;

    public static int alien_eye_left_open=0x7f0c0001;

    public static int alien_eye_right_close=0x7f0c0002;

    public static int alien_eye_right_open=0x7f0c0003;

    public static int app_name=0x7f0c0005;

    public static int bannerGoogle=0x7f0c0006;

    public static int bannerYa=0x7f0c0007;

    public static int bonny3_eye_left_close=0x7f0c0008;

    public static int bonny3_eye_left_open=0x7f0c0009;

    public static int bonny3_eye_right_close=0x7f0c000a;

    public static int bonny3_eye_right_open=0x7f0c000b;

    public static int bonny_eye_left_close=0x7f0c000c;

    public static int bonny_eye_left_open=0x7f0c000d;

    public static int bonny_eye_right_close=0x7f0c000e;

    public static int bonny_eye_right_open=0x7f0c000f;

    public static int cat2_eye_close=0x7f0c0017;

    public static int cat2_eye_open=0x7f0c0018;

    public static int dog3_eye_left_close=0x7f0c001f;

    public static int dog3_eye_left_open=0x7f0c0020;

    public static int dog3_eye_right_close=0x7f0c0021;

    public static int dog3_eye_right_open=0x7f0c0022;

    public static int dog_eye_left_close=0x7f0c0023;

    public static int dog_eye_left_open=0x7f0c0024;

    public static int dog_eye_right_close=0x7f0c0025;

    public static int dog_eye_right_open=0x7f0c0026;

    public static int fish_eye_close=0x7f0c0029;

    public static int fish_eye_open=0x7f0c002a;

    public static int interstitialAdGoogle=0x7f0c002d;

    public static int interstitialAdYa=0x7f0c002e;

    public static int poni_stars_eye_left_close=0x7f0c0033;

    public static int poni_stars_eye_left_open=0x7f0c0034;

    public static int poni_stars_eye_right_close=0x7f0c0035;

    public static int poni_stars_eye_right_open=0x7f0c0036;

    public static int privacy_policy=0x7f0c0037;

    public static int unicorn1_eye_left_close=0x7f0c003f;

    public static int unicorn1_eye_left_open=0x7f0c0040;

    public static int unicorn1_eye_right_close=0x7f0c0041;

    public static int unicorn1_eye_right_open=0x7f0c0042;

    public static int unicorn3_eye_close=0x7f0c0043;

    public static int unicorn3_eye_open=0x7f0c0044;

    public static int unicorn4_eye_close=0x7f0c0045;

    public static int unicorn4_eye_open=0x7f0c0046;

    public static int unicorn5_eye_close=0x7f0c0047;

    public static int unicorn5_eye_open=0x7f0c0048;

    private string() {}
  }

  public static final class style {
    public static int Theme_PuzzlesForGirls=0x7f0d0008;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules=0x7f0f0000;

    public static int data_extraction_rules=0x7f0f0001;

    private xml() {}
  }
}
