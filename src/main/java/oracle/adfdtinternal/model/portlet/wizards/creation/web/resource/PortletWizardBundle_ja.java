/*
 * Supplies the Japanese-language texts for a portlet-creation wizard as a Java resource bundle.
 * The `contents` table pairs each lookup key with its translated label, message, page text or
 * default value. The public String constants repeat those keys, so callers can pass a constant to
 * `getString` instead of typing the literal. `ResourceBundle.getBundle` picks this class for a
 * Japanese locale by its `_ja` suffix; any key missing here is looked up in the parent bundle for
 * the same base name.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.web.resource;

import java.util.ListResourceBundle;

/**
 * Extending `ListResourceBundle` means lookup works from the array alone: the base class turns the
 * key/value pairs into its own lookup table the first time a key is requested.
 */
public class PortletWizardBundle_ja extends ListResourceBundle
{

  /**
   * Called by `ListResourceBundle` when it builds its lookup table, not normally by wizard code;
   * wizard code should call `getString(key)` on the bundle.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself on every call rather than building a new one.
    return contents;
  }

  /**
   * Each inner array is one pair, key first and translated text second. A null key or value in any
   * pair makes the base class fail with a NullPointerException when it loads the table. If a key
   * appeared twice, the later pair would replace the earlier one in the lookup table. Every value
   * is a String, so `getString` works for every key. The long wizard label contains "\n\n", which
   * puts a blank line between its two paragraphs wherever the text is shown with line breaks
   * honoured.
   */
  static final Object[][] contents =
  {

    {"PORTLET_WIZARD_DESC", "このウィザードを使用して、OracleAS PortalおよびWebCenterを介してコンテンツを公開するOracle PDK-Javaポートレットを作成できます。"},
    {"INDEX_SERVNAME", "サービス名"},
    {"INDEX_H1", "OracleASポートレット・アプリケーション・テスト・ページ"},
    {"IMPL_STYLE_JAVA", "Javaクラス"},
    {"BI_INVALID_NAME_MSG", "有効なポートレット名を入力してください。"},
    {"BI_INVALID_TIMEOUT_MSG", "有効なタイムアウト値を入力してください。"},
    {"EMPTY_REMOVE_LBL", "エントリの削除中"},
    {"BI_INVALID_TIMEOUT", "無効なタイムアウト値です。"},
    {"E_INVALID_EVENT_NAME_MSG", "有効なイベント名を入力してください。"},
    {"TRIO_ERR_INVALID_FILE", "無効なファイル名です。"},
    {"IP_INVALID_PARAM_NAME", "無効な入力パラメータ名です。"},
    {"PARAMS_TITLE", "パブリック・ポートレット・パラメータ"},
    {"TRIO_ERR_INVALID_FILE_MSG", "有効なファイル名を指定してください。"},
    {"SI_PANEL_4", "詳細ページを表示"},
    {"SI_PANEL_3", "ページを表示"},
    {"IP_PANEL_1", "ポートレットに必須の入力パラメータの詳細を入力してください。"},
    {"SI_PANEL_1", "ポートレットの共有モードおよび全画面モードに関する情報を入力してください。"},
    {"TRIO_PANEL_4", "ファイル名:"},
    {"DEFAULT_TIMEOUT_MSG", "ポートレットのタイムアウト"},
    {"TRIO_PANEL_3", "クラス名:"},
    {"TRIO_PANEL_2", "パッケージ名:"},
    {"TRIO_PANEL_1", "実装スタイル:"},
    {"BI_PANEL_9", "タイムアウト・メッセージ:"},
    {"BI_PANEL_8", "タイムアウト(秒):"},
    {"PROV_INFO_TITLE", "プロデューサの説明"},
    {"BI_PANEL_7", "タイムアウト情報。"},
    {"PORTLET_WIZARD_NAME", "Oracle PDK-Javaポートレット"},
    {"BI_PANEL_6", "名前情報。"},
    {"BI_PANEL_5", "説明:"},
    {"BI_PANEL_4", "表示名:"},
    {"BI_PANEL_3", "ポートレット名:"},
    {"BI_PANEL_1", "新しいポートレットに関する次の基本情報を入力してください。"},
    {"DEFAULT_PORTLET_DESC", "ポートレットの説明"},
    {"PORTLET_WIZARD_LONGLABEL", "このウィザードを使用して、新規Oracle PDK-Javaポートレットを作成できます。\n\n基本的なポートレットおよびレンダリングの詳細の入力を要求されます。また、オプションでポートレットのパラメータおよびイベントの記述を要求されます。"},
    {"CUST_INFO_TITLE", "カスタマイズ・モード"},
    {"EMPTY_REMOVE_MSG", "削除するエントリを選択してください。"},
    {"DEFAULT_PORTLET_DISPLAY_NAME", "ポートレット"},
    {"PI_INVALID_NAME_MSG", "有効なプロデューサ名を指定してください。"},
    {"EVENTS_TITLE", "パブリック・ポートレット・イベント"},
    {"TRIO_ERR_INVALID_PKG", "無効なパッケージ名です。"},
    {"BASIC_INFO_TITLE", "ポートレットの説明"},
    {"WEB_XML_GEN_BY", "Oracle9i JDeveloperによって生成。"},
    {"BI_INVALID_NAME", "ポートレット名が無効です。"},
    {"IP_INVALID_PARAM_NAME_MSG", "有効な入力パラメータ名を指定してください。"},
    {"E_INVALID_EVENT_NAME", "無効なイベント名です。"},
    {"TRIO_ERR_INVALID_PKG_MSG", "有効なJavaパッケージ名を指定してください。"},
    {"PORTLET_WIZARD_TITLE", "Oracle PDK-Javaポートレット・ウィザード"},
    {"E_PANEL_2", "各イベントに関連付けられたパラメータを入力してください。"},
    {"E_PANEL_1", "ポートレットに公開されるイベントの詳細を入力してください。"},
    {"WEB_XML_DISP_NAME", "ポートレット・プロデューサ・アプリケーション"},
    {"TRIO_ERR_INVALID_CLS", "無効な実装クラス名"},
    {"PI_INVALID_NAME", "無効なプロデューサ名"},
    {"IMPL_STYLE_JSP", "JSP"},
    {"PI_PANEL_5", "索引JSPの生成"},
    {"PI_PANEL_4", "XMLエントリの生成"},
    {"DEFAULT_PORTLET_NAME", "MyPortlet"},
    {"PI_PANEL_3", "デプロイ・プロパティ・ファイルの生成"},
    {"PI_PANEL_2", "プロデューサ名:"},
    {"PI_PANEL_1", "ポートレットを生成するには、ポートレット・プロデューサを生成する必要があります。プロデューサの情報を入力してください。"},
    {"ADD_BUTTON_LABEL", "追加"},
    {"TRIO_ERR_INVALID_CLS_MSG", "有効なJavaクラス名を指定してください。"},
    {"INDEX_PARA", "このページには、このWebアプリケーションで使用可能なポートレット・プロデューサが一覧表示されます。登録URLとプロデューサのサービス名を組み合わせて、プロデューサを登録します。プロデューサのテスト・ページを表示するには、サービス名のリンクをクリックします。"},
    {"E_INVALID_PARAM_NAME", "無効なイベント・パラメータ名です。"},
    {"REMOVE_BUTTON_LABEL", "削除"},
    {"EXTRA_INFO_TITLE", "追加モード"},
    {"CI_PANEL_4", "デフォルト・ページの編集"},
    {"CI_PANEL_3", "ページの編集"},
    {"IMPL_STYLE_HTML", "HTMLファイル"},
    {"CI_PANEL_1", "ポートレットに必須のカスタマイズ・サポートの詳細を入力してください。"},
    {"EI_PANEL_4", "ページ情報"},
    {"EI_PANEL_3", "ヘルプ・ページ"},
    {"IMPL_STYLE_SERVLET", "HTTPサーブレット"},
    {"E_INVALID_PARAM_NAME_MSG", "有効なイベント・パラメータ名を入力してください。"},
    {"EI_PANEL_1", "ポートレットのオプションのモードに関する情報を入力してください。"},
    {"SHOW_INFO_TITLE", "ビュー・モード"},
    {"INDEX_REGURL", "登録URL"},
    {"INDEX_TITLE", "ポートレット・アプリケーション・テスト・ページ"}
  };

  /**
   * Each constant's value is exactly its own name, so for example `getString(PORTLET_WIZARD_DESC)`
   * looks up the key "PORTLET_WIZARD_DESC" and returns its Japanese description. These are
   * compile-time constants, so the compiler copies their values into calling classes; renaming a
   * key here means recompiling those callers too.
   */
  public static final String PORTLET_WIZARD_DESC = "PORTLET_WIZARD_DESC";
  public static final String INDEX_SERVNAME = "INDEX_SERVNAME";
  public static final String INDEX_H1 = "INDEX_H1";
  public static final String IMPL_STYLE_JAVA = "IMPL_STYLE_JAVA";
  public static final String BI_INVALID_NAME_MSG = "BI_INVALID_NAME_MSG";
  public static final String BI_INVALID_TIMEOUT_MSG = "BI_INVALID_TIMEOUT_MSG";
  public static final String EMPTY_REMOVE_LBL = "EMPTY_REMOVE_LBL";
  public static final String BI_INVALID_TIMEOUT = "BI_INVALID_TIMEOUT";
  public static final String E_INVALID_EVENT_NAME_MSG = "E_INVALID_EVENT_NAME_MSG";
  public static final String TRIO_ERR_INVALID_FILE = "TRIO_ERR_INVALID_FILE";
  public static final String IP_INVALID_PARAM_NAME = "IP_INVALID_PARAM_NAME";
  public static final String PARAMS_TITLE = "PARAMS_TITLE";
  public static final String TRIO_ERR_INVALID_FILE_MSG = "TRIO_ERR_INVALID_FILE_MSG";
  public static final String SI_PANEL_4 = "SI_PANEL_4";
  public static final String SI_PANEL_3 = "SI_PANEL_3";
  public static final String IP_PANEL_1 = "IP_PANEL_1";
  public static final String SI_PANEL_1 = "SI_PANEL_1";
  /**
   * The TRIO_PANEL keys run from 4 down to 1 in this list, but lookup ignores order, so their
   * position here has no effect.
   */
  public static final String TRIO_PANEL_4 = "TRIO_PANEL_4";
  public static final String DEFAULT_TIMEOUT_MSG = "DEFAULT_TIMEOUT_MSG";
  public static final String TRIO_PANEL_3 = "TRIO_PANEL_3";
  public static final String TRIO_PANEL_2 = "TRIO_PANEL_2";
  public static final String TRIO_PANEL_1 = "TRIO_PANEL_1";
  public static final String BI_PANEL_9 = "BI_PANEL_9";
  public static final String BI_PANEL_8 = "BI_PANEL_8";
  public static final String PROV_INFO_TITLE = "PROV_INFO_TITLE";
  public static final String BI_PANEL_7 = "BI_PANEL_7";
  public static final String PORTLET_WIZARD_NAME = "PORTLET_WIZARD_NAME";
  public static final String BI_PANEL_6 = "BI_PANEL_6";
  public static final String BI_PANEL_5 = "BI_PANEL_5";
  public static final String BI_PANEL_4 = "BI_PANEL_4";
  public static final String BI_PANEL_3 = "BI_PANEL_3";
  /**
   * There is no BI_PANEL_2 key in this bundle, so a request for "BI_PANEL_2" is answered only by a
   * parent bundle; if no bundle in the chain has it, `getString` throws MissingResourceException.
   */
  public static final String BI_PANEL_1 = "BI_PANEL_1";
  public static final String DEFAULT_PORTLET_DESC = "DEFAULT_PORTLET_DESC";
  public static final String PORTLET_WIZARD_LONGLABEL = "PORTLET_WIZARD_LONGLABEL";
  public static final String CUST_INFO_TITLE = "CUST_INFO_TITLE";
  public static final String EMPTY_REMOVE_MSG = "EMPTY_REMOVE_MSG";
  public static final String DEFAULT_PORTLET_DISPLAY_NAME = "DEFAULT_PORTLET_DISPLAY_NAME";
  public static final String PI_INVALID_NAME_MSG = "PI_INVALID_NAME_MSG";
  public static final String EVENTS_TITLE = "EVENTS_TITLE";
  public static final String TRIO_ERR_INVALID_PKG = "TRIO_ERR_INVALID_PKG";
  public static final String BASIC_INFO_TITLE = "BASIC_INFO_TITLE";
  public static final String WEB_XML_GEN_BY = "WEB_XML_GEN_BY";
  public static final String BI_INVALID_NAME = "BI_INVALID_NAME";
  public static final String IP_INVALID_PARAM_NAME_MSG = "IP_INVALID_PARAM_NAME_MSG";
  public static final String E_INVALID_EVENT_NAME = "E_INVALID_EVENT_NAME";
  public static final String TRIO_ERR_INVALID_PKG_MSG = "TRIO_ERR_INVALID_PKG_MSG";
  public static final String PORTLET_WIZARD_TITLE = "PORTLET_WIZARD_TITLE";
  public static final String E_PANEL_2 = "E_PANEL_2";
  public static final String E_PANEL_1 = "E_PANEL_1";
  public static final String WEB_XML_DISP_NAME = "WEB_XML_DISP_NAME";
  public static final String TRIO_ERR_INVALID_CLS = "TRIO_ERR_INVALID_CLS";
  public static final String PI_INVALID_NAME = "PI_INVALID_NAME";
  public static final String IMPL_STYLE_JSP = "IMPL_STYLE_JSP";
  public static final String PI_PANEL_5 = "PI_PANEL_5";
  public static final String PI_PANEL_4 = "PI_PANEL_4";
  /**
   * The value for this key is plain ASCII ("MyPortlet"), not Japanese text. It can therefore serve
   * directly as a default name where only ASCII characters fit.
   */
  public static final String DEFAULT_PORTLET_NAME = "DEFAULT_PORTLET_NAME";
  public static final String PI_PANEL_3 = "PI_PANEL_3";
  public static final String PI_PANEL_2 = "PI_PANEL_2";
  public static final String PI_PANEL_1 = "PI_PANEL_1";
  public static final String ADD_BUTTON_LABEL = "ADD_BUTTON_LABEL";
  public static final String TRIO_ERR_INVALID_CLS_MSG = "TRIO_ERR_INVALID_CLS_MSG";
  public static final String INDEX_PARA = "INDEX_PARA";
  public static final String E_INVALID_PARAM_NAME = "E_INVALID_PARAM_NAME";
  public static final String REMOVE_BUTTON_LABEL = "REMOVE_BUTTON_LABEL";
  public static final String EXTRA_INFO_TITLE = "EXTRA_INFO_TITLE";
  /**
   * CI_PANEL_2 and EI_PANEL_2 are likewise absent, so CI_PANEL_1 jumps to CI_PANEL_3 and
   * EI_PANEL_1 jumps to EI_PANEL_3 in this bundle.
   */
  public static final String CI_PANEL_4 = "CI_PANEL_4";
  public static final String CI_PANEL_3 = "CI_PANEL_3";
  public static final String IMPL_STYLE_HTML = "IMPL_STYLE_HTML";
  public static final String CI_PANEL_1 = "CI_PANEL_1";
  public static final String EI_PANEL_4 = "EI_PANEL_4";
  public static final String EI_PANEL_3 = "EI_PANEL_3";
  public static final String IMPL_STYLE_SERVLET = "IMPL_STYLE_SERVLET";
  public static final String E_INVALID_PARAM_NAME_MSG = "E_INVALID_PARAM_NAME_MSG";
  public static final String EI_PANEL_1 = "EI_PANEL_1";
  public static final String SHOW_INFO_TITLE = "SHOW_INFO_TITLE";
  public static final String INDEX_REGURL = "INDEX_REGURL";
  /**
   * When adding a text, add both a pair to `contents` and a constant here. A constant with no
   * matching pair compiles fine but fails at lookup unless a parent bundle supplies the key. A
   * pair with no constant still works, but only through its string literal.
   */
  public static final String INDEX_TITLE = "INDEX_TITLE";
}
