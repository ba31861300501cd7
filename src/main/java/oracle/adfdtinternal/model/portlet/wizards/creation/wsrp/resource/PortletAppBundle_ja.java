package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.resource;

import java.util.ListResourceBundle;

/**
 * Japanese-language texts for the portlet creation wizard, served through the standard
 * ResourceBundle lookup. ResourceBundle.getBundle picks this class when the requested locale's
 * language is Japanese, because its name is the family base name plus the "_ja" suffix. A key
 * missing here is looked up in the less specific bundles of the same family, so leaving out a row
 * falls back to another language rather than failing. getString throws MissingResourceException
 * only when no bundle in that chain has the key. Each String constant below holds its own name as
 * its value. The constants are key names for callers, not displayed text.
 */
public class PortletAppBundle_ja extends ListResourceBundle {
  static final Object[][] contents =
    new Object[][] {
      {"INITPARAM_PANEL_DESC",
       "ポートレットで必要な初期化パラメータを指定してください。"},
      {"PROCESSACTION_COMMENT2",
       "OKを押すと、ビュー・モードにリダイレクトされます。"},
      {"PROCESSACTION_COMMENT1",
       "プリファレンスを保存します。"},
      {"PREF_PANEL_CREATE_NEW_PREF",
       "新規プリファレンスの作成"},
      {"PROCESSACTION_COMMENT0",
       "処理を決定します。"},
      {"ATTRIB_PANEL_DISPLAY_NAME",
       "表示名:"},
      {"PROPERTIES_PANEL_WSRP2",
       "Oracle拡張機能を使用してWSRP V2のポートレット間通信を可能にします。"},
      {"ATTRIB_PANEL_SHORT_TITLE",
       "短いタイトル:"},
      {"ATTRIB_PANEL_PORTLET_TITLE",
       "ポートレット・タイトル:"},
      {"JAVA_HTML_EDIT_COMMENT2",
       "プリファレンスを使用してデフォルト値を検索します。"},
      {"MIME_TYPE_DIALOG_NEW",
       "新規タイプ"},
      {"JAVA_HTML_EDIT_COMMENT1",
       "編集フォームを生成します。"},
      {"ATTRIB_PANEL_DISPLAY_NAME_HINT",
       "ポータル・ユーザーに対してポートレットを特定します。"},
      {"JAVA_HTML_EDIT_COMMENT0",
       "このポートレットに戻るアクション・リンクを生成します。"},
      {"DODISPATCH_COMMENT4",
       "コンテンツ・タイプおよびポートレット・モードに基づいてディスパッチします。"},
      {"DODISPATCH_COMMENT3",
       "Webリソースへのディスパッチ用の要求ディスパッチャを参照します"},
      {"INITPARAM_PANEL_TITLE",
       "初期化パラメータ"},
      {"DODISPATCH_COMMENT2",
       "要求したポートレット・モードを取得します。"},
      {"DODISPATCH_COMMENT1",
       "レスポンスのコンテンツ・タイプを取得してください。"},
      {"DODISPATCH_COMMENT0",
       "ウィンドウ状態が最小化されている場合は何もしないでください。"},
      {"CACHE_PANEL_LBL6",
       "キャッシュ・コンテンツ無期限"},
      {"SECURITY_PANEL_NEW",
       "新規セキュリティ・ロール"},
      {"CACHE_PANEL_LBL5",
       "秒"},
      {"CACHE_PANEL_LBL4",
       "キャッシュ・コンテンツ有効期限:"},
      {"CACHE_PANEL_LBL3",
       "デフォルト失効条件"},
      {"ATTRIB_PANEL_DESCRIPTION",
       "説明:"},
      {"CACHE_PANEL_LBL2",
       "キャッシュ・ポートレット"},
      {"NAME",
       "名前:"},
      {"CACHE_PANEL_LBL1",
       "デフォルトでキャッシュしない"},
      {"CACHE_PANEL_TITLE",
       "キャッシュ"},
      {"JAVA_NONHTML_COMMENT0",
       "実行内容: {1}モードの{0}を生成するにはコードを追加します。"},
      {"DD_WIZARD_DESC",
       "デプロイ時の設定を含む標準のポートレット・アプリケーション・デプロイメント・ディスクリプタ(portlet.xml)でテンプレートを作成します。\n\nこのオプションを有効にするには、ナビゲータでプロジェクトまたはプロジェクト内のファイルを選択する必要があります。portlet.xmlデプロイメント・ディスクリプタは各プロジェクトに1つのみです。"},
      {"PROPERTIES_PANEL_CUST2",
       "編集可能"},
      {"PROPERTIES_PANEL_CUST1",
       "このポートレットはユーザーによる編集が可能ですか。"},
      {"PREF_PANEL_TRANS",
       "翻訳"},
      {"FINISH_DESC",
       "「終了」をクリックして必要なデプロイメント・ディスクリプタ・エントリとファイル・システム・オブジェクトを生成します。"},
      {"NAVIGATION_PANEL_ADD",
       "追加"},
      {"NAVIGATION_PANEL_HINT_COLUMN",
       "ヒント"},
      {"PORTLET_MODE_DIALOG_AVAIL",
       "使用可能モード:"},
      {"PREF_PANEL_INFO_TITLE_COMPULSORY_TITLE",
       "タイトル・プリファレンス必須"},
      {"PORTLET_MODE_DIALOG_TITLE",
       "ポートレット・モード"},
      {"SECURITY_PANEL_SELECTED",
       "参照ロール"},
      {"SUPPORTS_PANEL_DESC",
       "ポートレットがサポートするコンテンツ・タイプとモード、および実装する必要のあるメソッドを選択してください。"},
      {"WIZARD_DESCRIPTION",
       "このウィザードを使用して、Oracle Application ServerやWebCenterなど、業界標準のポートレット・コンテナにデプロイするための新規Javaポートレットを作成できます。\n\n基本的なポートレットの詳細の入力を要求されます。また、オプションでサポートされているモード、プリファレンスおよびセキュリティの詳細の記述を要求されます。"},
      {"ATTRIB_PANEL_DESC",
       "ポートレット名と属性を指定してください。分かりやすいポートレット名、つまり説明やキーワードを入力すると、ユーザーはこのポートレットを検出しやすくなります。"},
      {"PREF_PANEL_TRANS_QUERY",
       "このプリファレンスを翻訳しますか。"},
      {"SECURITY_PANEL_TITLE",
       "セキュリティ・ロール"},
      {"WIZARD_TITLE",
       "JSR 168 Javaポートレット・ウィザード"},
      {"SUPPORTS_PANEL_GEN_JSP",
       "JSPの生成:"},
      {"WIZARD_WELCOME_DESC",
       "このウィザードを使用して、OracleAS PortalやWebCenterなど、規格に基づいたポータルにコンテンツを公開するJavaポートレットを作成できます。"},
      {"ATTRIB_PANEL_SHORT_TITLE_HINT",
       "限られたスペースでのクライアントへの表示用です。"},
      {"MULTI_VALUE_HINT",
       "ヒント: 複数のエントリはカンマで区切ってください"},
      {"PREF_PANEL_INFO_TITLE_COMPULSORY_MESSAGE",
       "タイトル・プリファレンスは削除できません。"},
      {"MIME_TYPE_DIALOG_AVAIL",
       "使用可能タイプ:"},
      {"MIME_TYPE_DIALOG_SELECT",
       "選択済タイプ:"},
      {"IMPORT_EXPORT_PANEL_TITLE",
       "エクスポート設定のインポート"},
      {"SECURITY_PANEL_AVAILABLE",
       "使用可能なロール"},
      {"SECURITY_PANEL_DESCRIPTION",
       "説明:"},
      {"MIME_TYPE_DIALOG_TITLE",
       "コンテンツ・タイプ"},
      {"ATTRIB_PANEL_PORTLET_TITLE_HINT",
       "ポートレット・タイトル・バーに表示されます。"},
      {"ATTRIB_PANEL_TITLE",
       "名前と属性"},
      {"PROPERTIES_PANEL_CLASS",
       "クラス:"},
      {"INITPARAM_PANEL_DESCRIPTION_COLUMN",
       "説明"},
      {"DD_WIZARD_NAME",
       "ポートレット・デプロイメント・ディスクリプタ"},
      {"JAVA_HTML_NON_EDIT_COMMENT0",
       "実行内容: 必須コンテンツをマークアップします。"},
      {"FINISH_TITLE",
       "終了"},
      {"PROPERTIES_PANEL_WSRP2_QUERY",
       "このポートレットはOracle WSRP 2拡張機能をサポートしますか。"},
      {"MIME_TYPE_DIALOG_TYPE",
       "コンテンツ・タイプ"},
      {"ADD",
       "追加"},
      {"NAVIGATION_PANEL_REMOVE",
       "削除"},
      {"ATTRIB_PANEL_KEYWORDS",
       "キーワード:"},
      {"PREF_PANEL_PREF_DETAILS",
       "プリファレンス詳細"},
      {"SUPPORTS_PANEL_MAP_TO",
       "パスへのマップ:"},
      {"PREF_PANEL_DEL_PREF",
       "削除"},
      {"CACHE_PANEL_DESC",
       "ポートレットのキャッシュ・オプションを定義してください。caching=を使用可能にする場合、失効条件を指定する必要があります。"},
      {"ADD_PORTLET_LABEL",
       "ポートレットの追加"},
      {"PROPERTIES_PANEL_DESC",
       "ポートレットの詳細を入力してください。ポートレット・クラスとパッケージ・エントリは有効なJava名にしてください。"},
      {"SECURITY_PANEL_DETAILS",
       "セキュリティ・ロール詳細"},
      {"SUPPORTS_PANEL_TITLE",
       "コンテンツ・タイプとポートレット・モード"},
      {"PROPERTIES_PANEL_PKG",
       "パッケージ:"},
      {"PORTLET_TITLE_PREF_NAME",
       "ポートレット・タイトル"},
      {"SECURITY_PANEL_DESC",
       "ポートレットで参照されるWebアプリケーションのセキュリティ・ロールを指定してください。"},
      {"TECH_SCOPE_LABEL",
       "ポートレット"},
      {"SECURITY_PANEL_DIALOG_TITLE",
       "新規セキュリティ・ロールの作成"},
      {"INITPARAM_PANEL_VALUE_COLUMN",
       "値"},
      {"PREF_PANEL_DEFAULT_VALS",
       "デフォルト値:"},
      {"PORTLET_MODE_DIALOG_SELECT",
       "選択済モード:"},
      {"TECH_SCOPE_DESC",
       "ポートレット・テクノロジにより、JSR 168およびOracle PDK-Javaポートレットを作成およびデプロイできます。"},
      {"SUPPORTS_PANEL_TREE_LABEL",
       "コンテンツ・タイプとポートレット・モード"},
      {"FINISH_TEXT",
       "ポートレットを作成する準備ができました。"},
      {"PREF_PANEL_LIST_TITLE",
       "ポートレット・プリファレンス:"},
      {"PROPERTIES_PANEL_LANG",
       "言語:"},
      {"NAVIGATION_PANEL_LABEL_COLUMN",
       "ラベル"},
      {"PREF_PANEL_TITLE",
       "カスタマイズ・プリファレンス"},
      {"PREF_PANEL_DESC",
       "このポートレットはカスタマイズ可能なため、ユーザーがランタイム時にカスタマイズできるプリファレンスを定義できます。"},
      {"SUPPORTS_PANEL_IMPL_DETAILS",
       "実装メソッド"},
      {"PROPERTIES_PANEL_BROWSE",
       "参照..."},
      {"PROPERTIES_PANEL_TITLE",
       "一般ポートレット・プロパティ"},
      {"NAVIGATION_PANEL_TITLE",
       "ポートレット・ナビゲーション・パラメータ"},
      {"NEW",
       "新規"},
      {"BASIC_PORTLET_WIZARD_NAME",
       "規格に基づいたJavaポートレット(JSR 168)"},
      {"SUPPORTS_PANEL_CUST_CODE",
       "カスタム・コード"},
      {"WIZARD_WELCOME_TEXT",
       "Java Portletウィザードへようこそ"},
      {"NAVIGATION_PANEL_NAME_COLUMN",
       "名前"},
      {"GETTITLE_COMMENT0",
       "宣言したタイトルにデフォルト設定されているカスタマイズされたtitle=を取得します。"},
      {"NAVIGATION_PANEL_DESC",
       "ナビゲーション・パラメータ"},
      {"PROPERTIES_PANEL_NAME",
       "名前:"},
      {"REMOVE",
       "削除"},
      {"INITPARAM_PANEL_NAME_COLUMN",
       "名前"},
      {"PREF_PANEL_NEW_PREF",
       "新規プリファレンスの追加"},
    };

  /**
   *  packaged key for initparam panel description
   */
  public static final String INITPARAM_PANEL_DESC = "INITPARAM_PANEL_DESC";
  /**
   *  packaged key for processaction comment
   */
  public static final String PROCESSACTION_COMMENT2 = "PROCESSACTION_COMMENT2";
  /**
   *  packaged key for processaction comment
   */
  public static final String PROCESSACTION_COMMENT1 = "PROCESSACTION_COMMENT1";
  /**
   *  packaged key for preference panel create new pref
   */
  public static final String PREF_PANEL_CREATE_NEW_PREF = "PREF_PANEL_CREATE_NEW_PREF";
  /**
   *  packaged key for processaction comment
   */
  public static final String PROCESSACTION_COMMENT0 = "PROCESSACTION_COMMENT0";
  /**
   *  packaged key for attribute panel display name
   */
  public static final String ATTRIB_PANEL_DISPLAY_NAME = "ATTRIB_PANEL_DISPLAY_NAME";
  /**
   *  packaged key for properties panel wsrp2
   */
  public static final String PROPERTIES_PANEL_WSRP2 = "PROPERTIES_PANEL_WSRP2";
  /**
   *  packaged key for attribute panel short title
   */
  public static final String ATTRIB_PANEL_SHORT_TITLE = "ATTRIB_PANEL_SHORT_TITLE";
  /**
   *  packaged key for attribute panel portlet title
   */
  public static final String ATTRIB_PANEL_PORTLET_TITLE = "ATTRIB_PANEL_PORTLET_TITLE";
  /**
   *  packaged key for java html edit comment
   */
  public static final String JAVA_HTML_EDIT_COMMENT2 = "JAVA_HTML_EDIT_COMMENT2";
  /**
   *  packaged key for mime type dialog new title
   */
  public static final String MIME_TYPE_DIALOG_NEW = "MIME_TYPE_DIALOG_NEW";
  /**
   *  packaged key for java html edit comment
   */
  public static final String JAVA_HTML_EDIT_COMMENT1 = "JAVA_HTML_EDIT_COMMENT1";
  /**
   *  packaged key for attribute panel display name hint
   */
  public static final String ATTRIB_PANEL_DISPLAY_NAME_HINT = "ATTRIB_PANEL_DISPLAY_NAME_HINT";
  /**
   *  packaged key for java html edit comment
   */
  public static final String JAVA_HTML_EDIT_COMMENT0 = "JAVA_HTML_EDIT_COMMENT0";
  /**
   *  packaged key for dodispatch comment
   */
  public static final String DODISPATCH_COMMENT4 = "DODISPATCH_COMMENT4";
  /**
   *  packaged key for dodispatch comment
   */
  public static final String DODISPATCH_COMMENT3 = "DODISPATCH_COMMENT3";
  /**
   *  packaged key for initparam panel title
   */
  public static final String INITPARAM_PANEL_TITLE = "INITPARAM_PANEL_TITLE";
  /**
   *  packaged key for dodispatch comment
   */
  public static final String DODISPATCH_COMMENT2 = "DODISPATCH_COMMENT2";
  /**
   *  packaged key for dodispatch comment
   */
  public static final String DODISPATCH_COMMENT1 = "DODISPATCH_COMMENT1";
  /**
   *  packaged key for dodispatch comment
   */
  public static final String DODISPATCH_COMMENT0 = "DODISPATCH_COMMENT0";
  /**
   *  packaged key for cache panel lbl6
   */
  public static final String CACHE_PANEL_LBL6 = "CACHE_PANEL_LBL6";
  /**
   *  packaged key for security panel new title
   */
  public static final String SECURITY_PANEL_NEW = "SECURITY_PANEL_NEW";
  /**
   *  packaged key for cache panel lbl5
   */
  public static final String CACHE_PANEL_LBL5 = "CACHE_PANEL_LBL5";
  /**
   *  packaged key for cache panel lbl4
   */
  public static final String CACHE_PANEL_LBL4 = "CACHE_PANEL_LBL4";
  /**
   *  packaged key for cache panel lbl3
   */
  public static final String CACHE_PANEL_LBL3 = "CACHE_PANEL_LBL3";
  /**
   *  packaged key for attribute panel description
   */
  public static final String ATTRIB_PANEL_DESCRIPTION = "ATTRIB_PANEL_DESCRIPTION";
  /**
   *  packaged key for cache panel lbl2
   */
  public static final String CACHE_PANEL_LBL2 = "CACHE_PANEL_LBL2";
  /**
   *  packaged key for name
   */
  public static final String NAME = "NAME";
  /**
   *  packaged key for cache panel lbl1
   */
  public static final String CACHE_PANEL_LBL1 = "CACHE_PANEL_LBL1";
  /**
   *  packaged key for cache panel title
   */
  public static final String CACHE_PANEL_TITLE = "CACHE_PANEL_TITLE";
  /**
   *  packaged key for java nonhtml comment
   */
  public static final String JAVA_NONHTML_COMMENT0 = "JAVA_NONHTML_COMMENT0";
  /**
   *  packaged key for dd wizard page description
   */
  public static final String DD_WIZARD_DESC = "DD_WIZARD_DESC";
  /**
   *  packaged key for properties panel cust2
   */
  public static final String PROPERTIES_PANEL_CUST2 = "PROPERTIES_PANEL_CUST2";
  /**
   *  packaged key for properties panel cust1
   */
  public static final String PROPERTIES_PANEL_CUST1 = "PROPERTIES_PANEL_CUST1";
  /**
   *  packaged key for portlet wizard preference
   */
  public static final String PREF_PANEL_TRANS = "PREF_PANEL_TRANS";
  /**
   *  packaged key for finish panel description
   */
  public static final String FINISH_DESC = "FINISH_DESC";
  /**
   *  packaged key for navigation panel add button
   */
  public static final String NAVIGATION_PANEL_ADD = "NAVIGATION_PANEL_ADD";
  /**
   *  packaged key for navigation panel table column
   */
  public static final String NAVIGATION_PANEL_HINT_COLUMN = "NAVIGATION_PANEL_HINT_COLUMN";
  /**
   *  packaged key for portlet mode dialog avaialable title text
   */
  public static final String PORTLET_MODE_DIALOG_AVAIL = "PORTLET_MODE_DIALOG_AVAIL";
  /**
   *  packaged key for preference panel information dialog title
   */
  public static final String PREF_PANEL_INFO_TITLE_COMPULSORY_TITLE = "PREF_PANEL_INFO_TITLE_COMPULSORY_TITLE";
  /**
   *  packaged key for portlet mode dialog title
   */
  public static final String PORTLET_MODE_DIALOG_TITLE = "PORTLET_MODE_DIALOG_TITLE";
  /**
   *  packaged key for security panel
   */
  public static final String SECURITY_PANEL_SELECTED = "SECURITY_PANEL_SELECTED";
  /**
   *  packaged key for new portlet supports page description
   */
  public static final String SUPPORTS_PANEL_DESC = "SUPPORTS_PANEL_DESC";
  /**
   *  packaged key for portlet wizard welcome page description
   */
  public static final String WIZARD_DESCRIPTION = "WIZARD_DESCRIPTION";
  /**
   *  packaged key for new portlet attributes page description
   */
  public static final String ATTRIB_PANEL_DESC = "ATTRIB_PANEL_DESC";
  /**
   *  packaged key for preference panel translation
   */
  public static final String PREF_PANEL_TRANS_QUERY = "PREF_PANEL_TRANS_QUERY";
  /**
   *  packaged key for security panel
   */
  public static final String SECURITY_PANEL_TITLE = "SECURITY_PANEL_TITLE";
  /**
   *  packaged key for portlet wizard
   */
  public static final String WIZARD_TITLE = "WIZARD_TITLE";
  /**
   *  packaged key for supports panel
   */
  public static final String SUPPORTS_PANEL_GEN_JSP = "SUPPORTS_PANEL_GEN_JSP";
  /**
   *  packaged key for portlet wizard welcome page description
   */
  public static final String WIZARD_WELCOME_DESC = "WIZARD_WELCOME_DESC";
  /**
   *  packaged key for attribute panel short title hint
   */
  public static final String ATTRIB_PANEL_SHORT_TITLE_HINT = "ATTRIB_PANEL_SHORT_TITLE_HINT";
  /**
   *  packaged key for multi value hint
   */
  public static final String MULTI_VALUE_HINT = "MULTI_VALUE_HINT";
  /**
   *  packaged key for preference panel information dialog
   */
  public static final String PREF_PANEL_INFO_TITLE_COMPULSORY_MESSAGE = "PREF_PANEL_INFO_TITLE_COMPULSORY_MESSAGE";
  /**
   *  packaged key for mime type dialog available title text
   */
  public static final String MIME_TYPE_DIALOG_AVAIL = "MIME_TYPE_DIALOG_AVAIL";
  /**
   *  packaged key for mime type dialog select title text
   */
  public static final String MIME_TYPE_DIALOG_SELECT = "MIME_TYPE_DIALOG_SELECT";
  /**
   *  packaged key for import preferences panel title
   */
  public static final String IMPORT_EXPORT_PANEL_TITLE = "IMPORT_EXPORT_PANEL_TITLE";
  /**
   *  packaged key for security panel table column
   */
  public static final String SECURITY_PANEL_AVAILABLE = "SECURITY_PANEL_AVAILABLE";
  /**
   *  packaged key for security panel description
   */
  public static final String SECURITY_PANEL_DESCRIPTION = "SECURITY_PANEL_DESCRIPTION";
  /**
   *  packaged key for mime type dialog title
   */
  public static final String MIME_TYPE_DIALOG_TITLE = "MIME_TYPE_DIALOG_TITLE";
  /**
   *  packaged key for attribute panel portlet title hint
   */
  public static final String ATTRIB_PANEL_PORTLET_TITLE_HINT = "ATTRIB_PANEL_PORTLET_TITLE_HINT";
  /**
   *  packaged key for attribute panel title
   */
  public static final String ATTRIB_PANEL_TITLE = "ATTRIB_PANEL_TITLE";
  /**
   *  packaged key for properties panel class
   */
  public static final String PROPERTIES_PANEL_CLASS = "PROPERTIES_PANEL_CLASS";
  /**
   *  packaged key for initparam panel table column
   */
  public static final String INITPARAM_PANEL_DESCRIPTION_COLUMN = "INITPARAM_PANEL_DESCRIPTION_COLUMN";
  /**
   *  packaged key for dd wizard page name
   */
  public static final String DD_WIZARD_NAME = "DD_WIZARD_NAME";
  /**
   *  packaged key for java html non edit comment
   */
  public static final String JAVA_HTML_NON_EDIT_COMMENT0 = "JAVA_HTML_NON_EDIT_COMMENT0";
  /**
   *  packaged key for finish page title text
   */
  public static final String FINISH_TITLE = "FINISH_TITLE";
  /**
   *  packaged key for properties panel wsrp2
   */
  public static final String PROPERTIES_PANEL_WSRP2_QUERY = "PROPERTIES_PANEL_WSRP2_QUERY";
  /**
   *  packaged key for mime type dialog type
   */
  public static final String MIME_TYPE_DIALOG_TYPE = "MIME_TYPE_DIALOG_TYPE";
  /**
   *  packaged key for button
   */
  public static final String ADD = "ADD";
  /**
   *  packaged key for navigation panel remove button
   */
  public static final String NAVIGATION_PANEL_REMOVE = "NAVIGATION_PANEL_REMOVE";
  /**
   *  packaged key for attribute panel keywords
   */
  public static final String ATTRIB_PANEL_KEYWORDS = "ATTRIB_PANEL_KEYWORDS";
  /**
   *  packaged key for preference panel
   */
  public static final String PREF_PANEL_PREF_DETAILS = "PREF_PANEL_PREF_DETAILS";
  /**
   *  packaged key for supports panel map to path
   */
  public static final String SUPPORTS_PANEL_MAP_TO = "SUPPORTS_PANEL_MAP_TO";
  /**
   *  packaged key for preference panel
   */
  public static final String PREF_PANEL_DEL_PREF = "PREF_PANEL_DEL_PREF";
  /**
   *  packaged key for cache panel description
   */
  public static final String CACHE_PANEL_DESC = "CACHE_PANEL_DESC";
  /**
   *  packaged key for add portlet menu label
   */
  public static final String ADD_PORTLET_LABEL = "ADD_PORTLET_LABEL";
  /**
   *  packaged key for properties panel description
   */
  public static final String PROPERTIES_PANEL_DESC = "PROPERTIES_PANEL_DESC";
  /**
   *  packaged key for security panel details title
   */
  public static final String SECURITY_PANEL_DETAILS = "SECURITY_PANEL_DETAILS";
  /**
   *  packaged key for supports panel title
   */
  public static final String SUPPORTS_PANEL_TITLE = "SUPPORTS_PANEL_TITLE";
  /**
   *  packaged key for properties panel pkg
   */
  public static final String PROPERTIES_PANEL_PKG = "PROPERTIES_PANEL_PKG";
  /**
   *  packaged key for portlet title preference name
   */
  public static final String PORTLET_TITLE_PREF_NAME = "PORTLET_TITLE_PREF_NAME";
  /**
   *  packaged key for security panel
   */
  public static final String SECURITY_PANEL_DESC = "SECURITY_PANEL_DESC";
  /**
   *  packaged key for technology scope tree label
   */
  public static final String TECH_SCOPE_LABEL = "TECH_SCOPE_LABEL";
  /**
   *  packaged key for security panel
   */
  public static final String SECURITY_PANEL_DIALOG_TITLE = "SECURITY_PANEL_DIALOG_TITLE";
  /**
   *  packaged key for initparam panel table column
   */
  public static final String INITPARAM_PANEL_VALUE_COLUMN = "INITPARAM_PANEL_VALUE_COLUMN";
  /**
   *  packaged key for preference panel default value label
   */
  public static final String PREF_PANEL_DEFAULT_VALS = "PREF_PANEL_DEFAULT_VALS";
  /**
   *  packaged key for portlet mode dialog select title text
   */
  public static final String PORTLET_MODE_DIALOG_SELECT = "PORTLET_MODE_DIALOG_SELECT";
  /**
   *  packaged key for technology scope page description
   */
  public static final String TECH_SCOPE_DESC = "TECH_SCOPE_DESC";
  /**
   *  packaged key for supports panel tree label
   */
  public static final String SUPPORTS_PANEL_TREE_LABEL = "SUPPORTS_PANEL_TREE_LABEL";
  /**
   *  packaged key for finish page text
   */
  public static final String FINISH_TEXT = "FINISH_TEXT";
  /**
   *  packaged key for preference panel list title
   */
  public static final String PREF_PANEL_LIST_TITLE = "PREF_PANEL_LIST_TITLE";
  /**
   *  packaged key for properties panel lang
   */
  public static final String PROPERTIES_PANEL_LANG = "PROPERTIES_PANEL_LANG";
  /**
   *  packaged key for navigation panel table column
   */
  public static final String NAVIGATION_PANEL_LABEL_COLUMN = "NAVIGATION_PANEL_LABEL_COLUMN";
  /**
   *  packaged key for preference panel title
   */
  public static final String PREF_PANEL_TITLE = "PREF_PANEL_TITLE";
  /**
   *  packaged key for preference panel description
   */
  public static final String PREF_PANEL_DESC = "PREF_PANEL_DESC";
  /**
   *  packaged key for supports panel impl details
   */
  public static final String SUPPORTS_PANEL_IMPL_DETAILS = "SUPPORTS_PANEL_IMPL_DETAILS";
  /**
   *  packaged key for button
   */
  public static final String PROPERTIES_PANEL_BROWSE = "PROPERTIES_PANEL_BROWSE";
  /**
   *  packaged key for properties panel title
   */
  public static final String PROPERTIES_PANEL_TITLE = "PROPERTIES_PANEL_TITLE";
  /**
   *  packaged key for navigation panel title
   */
  public static final String NAVIGATION_PANEL_TITLE = "NAVIGATION_PANEL_TITLE";
  /**
   *  packaged key for new
   */
  public static final String NEW = "NEW";
  /**
   *  packaged key for standard java portlet wizard name
   */
  public static final String BASIC_PORTLET_WIZARD_NAME = "BASIC_PORTLET_WIZARD_NAME";
  /**
   *  packaged key for supports panel cust code
   */
  public static final String SUPPORTS_PANEL_CUST_CODE = "SUPPORTS_PANEL_CUST_CODE";
  /**
   *  packaged key for portlet wizard welcome page name
   */
  public static final String WIZARD_WELCOME_TEXT = "WIZARD_WELCOME_TEXT";
  /**
   *  packaged key for navigation panel table column
   */
  public static final String NAVIGATION_PANEL_NAME_COLUMN = "NAVIGATION_PANEL_NAME_COLUMN";
  /**
   *  packaged key for getTitle() comment
   */
  public static final String GETTITLE_COMMENT0 = "GETTITLE_COMMENT0";
  /**
   *  packaged key for navigation panel description
   */
  public static final String NAVIGATION_PANEL_DESC = "NAVIGATION_PANEL_DESC";
  /**
   *  packaged key for properties panel name
   */
  public static final String PROPERTIES_PANEL_NAME = "PROPERTIES_PANEL_NAME";
  /**
   *  packaged key for remove
   */
  public static final String REMOVE = "REMOVE";
  /**
   *  packaged key for initparam panel table column
   */
  public static final String INITPARAM_PANEL_NAME_COLUMN = "INITPARAM_PANEL_NAME_COLUMN";
  /**
   *  packaged key for preference panel new title
   */
  public static final String PREF_PANEL_NEW_PREF = "PREF_PANEL_NEW_PREF";

  /**
   * ListResourceBundle calls this to build its lookup table. It returns the same static array on
   * every call, not a copy. The bundle reads the array once and then answers from its own map.
   * Changes made to the array after the first lookup are therefore not seen by a bundle that has
   * already loaded.
   */
  public Object[][] getContents() {
    return contents;
  }
}
