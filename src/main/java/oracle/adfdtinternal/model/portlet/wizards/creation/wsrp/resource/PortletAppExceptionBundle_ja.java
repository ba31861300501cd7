/*
 * Supplies Japanese message text for portlet-creation validation and XML-processing errors as a
 * ListResourceBundle. The static contents table pairs each string key with its localized message.
 * getContents hands that table to the ListResourceBundle machinery, which reads it on first lookup
 * and indexes it by key. The public constants repeat each key so callers can pass a
 * compile-checked name to getString instead of a literal. Many keys come in pairs: a short label
 * such as INVALID_TITLE, and a longer instruction under the same name with a _MSG suffix.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.resource;

import java.util.ListResourceBundle;

/**
 * The _ja suffix lets ResourceBundle.getBundle choose this class when the requested locale's
 * language is Japanese. A key not found here is looked up in the parent bundle for the same base
 * name.
 */
public class PortletAppExceptionBundle_ja extends ListResourceBundle {
    /**
     * Japanese version of PortletAppExceptionBundle
     */
    static final Object[][] contents =
        { { "INVALID_SUPPORTS_NUMBER", "コンテンツ・タイプなし" },

            { "INVALID_PREFS_NUMBER", "プリファレンスなし" },

            { "JAXB_EXCEPTION", "XMLバインディング・サービス・エラー" },

            { "NOT_NUMBER_EXPIRY_MSG", "失効時間に数値を入力してください" },

            { "INVALID_PACKAGE_MSG", "有効なJavaパッケージ名を指定してください" },

            { "NOT_NUMBER_EXPIRY", "数値書式例外" },

            { "INVALID_PORTLET_NAME_MSG", "有効なポートレット名を指定してください" },

            { "NEGATIVE_EXPIRY", "マイナスの失効時間" },

            { "DUPLICATE_PORTLET_NAME_MSG", "パッケージ内で一意のポートレット名を指定してください。" },

            { "INVALID_DISPLAY_NAME_MSG", "有効な表示名を指定してください" },

            { "WSRP2_NP_INVALID_NAME",
              "パラメータ名にはスペースを含まない1つ以上の文字が必要です" },

            { "INVALID_DISPLAY_NAME", "無効な表示名" },

            { "INVALID_PARAM_NAME_MSG", "有効なパラメータ名を指定してください" },

            { "INVALID_PORTLET_NAME", "無効なポートレット名" },

            { "INVALID_PORTLET_CLASS_MSG", "有効なJavaクラス名を指定してください" },

            { "DUPLICATE_PREF_NAME", "重複プリファレンス名" },

            { "DUPLICATE_PORTLET_NAME", "重複ポートレット名" },

            { "INVALID_TITLE", "無効なタイトル" },

            { "CANNOT_REMOVE_VIEW", "ビュー・モードを削除できません" },

            { "DUPLICATE_PREF_NAME_MSG", "一意のプリファレンス名を指定してください" },

            { "INVALID_SEC_ROLE_NAME_MSG",
              "有効なセキュリティ・ロール名を指定してください" },

            { "INVALID_PREF_NAME_MSG", "有効なプリファレンス名を指定してください" },

            { "INVALID_PACKAGE", "無効なパッケージ名" },

            { "PORTLET_CLASS_EXISTS", "重複クラス名" },

            { "INVALID_SEC_ROLE_NAME", "無効なセキュリティ・ロール名" },

            { "TRANS_IDENTITY_ERR",
              "アイデンティティ変換中にエラーが発生しました: \"{0}\"" },

            { "PORTLETAPPNODE_ERR", "ポートレット・アプリケーション・ノードを作成できませんでした" },

            { "TOOLS_UNAVAILABLE", "ポートレット開発ツールは使用できません" },

            { "JAXB_CONFIG_ERROR",
              "XMLバインディング・コンフィギュレーション・エラー: \"{0}\"" },

            { "INVALID_PREFS_NUMBER_MSG",
              "このポートレットはカスタマイズ可能です。少なくともプリファレンスを1つ宣言してください。" },

            { "MARSHALL_ERROR", "XMLマーシャリング・エラー: \"{0}\"" },

            { "NAME_NOT_UNIQUE_MSG", "初期化パラメータ名は一意にしてください" },

            { "TRANS_CONFIG_ERR", "XMLトランスフォーマを取得できません: \"{0}\"" },

            { "INVALID_SUPPORTS_NUMBER_MSG",
              "ポートレットは少なくとも1つのコンテンツ・タイプをサポートする必要があります" },

            { "NEGATIVE_EXPIRY_MSG", "プラスの失効時間を指定してください" },

            { "JAXP_CONFIG_ERROR",
              "XMLパーサー・コンフィギュレーション・エラー: \"{0}\"" },

            { "WEB_APP_ERR_MSG4",
              "Webアプリケーションの検索中に問題が発生しました" },

            { "WEB_APP_ERR_MSG3",
              "Webアプリケーション・ノードの書込み中に問題が発生しました" },

            { "PORTLET_CLASS_EXISTS_MSG",
              "このパッケージ内で一意のポートレット・クラス名を指定してください。" },

            { "WEB_APP_ERR_MSG2",
              "Webアプリケーション・ノードの読取り中に問題が発生しました" },

            { "WSRP2_NP_NAME_NOT_UNIQUE",
              "パラメータ名はポートレット内で一意にしてください" },

            { "WEB_APP_ERR_MSG1",
              "Webアプリケーション・ノードの検索中に問題が発生しました" },

            { "TXT_BUFFER_ERR", "テキスト・バッファの読取り中に問題が発生しました" },

            { "PARSER_CONFIG_ERROR", "XMLパーサーの構成中にエラーが発生しました" },

            { "INVALID_PORTLET_CLASS", "無効なクラス名" },

            { "INVALID_PARAM_NAME", "無効なパラメータ名" },

            { "INVALID_TITLE_MSG", "有効なタイトルを指定してください" },

            { "CANNOT_REMOVE_VIEW_MSG",
              "ビュー・モードをサポートする必要があります" },

            { "NODE_WRITE_ERROR", "ノード書込みのIOエラー: \"{0}\"" },

            { "INVALID_PREF_NAME", "無効なプリファレンス名" },

            { "UNMARSHALL_ERROR", "XMLアンマーシャリング・エラー: \"{0}\"" } };

    /**
     * Each constant's value is exactly its own name and exactly a key in contents. If a constant
     * and its row drift apart, getString with the constant throws MissingResourceException unless
     * a parent bundle still has that key.
     */
    public static final String INVALID_SUPPORTS_NUMBER =
        "INVALID_SUPPORTS_NUMBER";

    public static final String INVALID_PREFS_NUMBER = "INVALID_PREFS_NUMBER";

    public static final String JAXB_EXCEPTION = "JAXB_EXCEPTION";

    public static final String NOT_NUMBER_EXPIRY_MSG =
        "NOT_NUMBER_EXPIRY_MSG";

    public static final String INVALID_PACKAGE_MSG =
        "INVALID_PACKAGE_MSG";

    public static final String NOT_NUMBER_EXPIRY = "NOT_NUMBER_EXPIRY";

    public static final String INVALID_PORTLET_NAME_MSG =
        "INVALID_PORTLET_NAME_MSG";

    public static final String NEGATIVE_EXPIRY = "NEGATIVE_EXPIRY";

    public static final String DUPLICATE_PORTLET_NAME_MSG =
        "DUPLICATE_PORTLET_NAME_MSG";

    public static final String INVALID_DISPLAY_NAME_MSG =
        "INVALID_DISPLAY_NAME_MSG";

    /**
     * The two WSRP2_NP keys cover parameter-name checks and have no short-label or _MSG partner.
     * This differs from 32 of the 51 keys, which come in label and _MSG pairs.
     */
    public static final String WSRP2_NP_INVALID_NAME =
        "WSRP2_NP_INVALID_NAME";

    public static final String INVALID_DISPLAY_NAME = "INVALID_DISPLAY_NAME";

    public static final String INVALID_PARAM_NAME_MSG =
        "INVALID_PARAM_NAME_MSG";

    public static final String INVALID_PORTLET_NAME = "INVALID_PORTLET_NAME";

    public static final String INVALID_PORTLET_CLASS_MSG =
        "INVALID_PORTLET_CLASS_MSG";

    public static final String DUPLICATE_PREF_NAME = "DUPLICATE_PREF_NAME";

    public static final String DUPLICATE_PORTLET_NAME =
        "DUPLICATE_PORTLET_NAME";

    public static final String INVALID_TITLE = "INVALID_TITLE";

    public static final String CANNOT_REMOVE_VIEW = "CANNOT_REMOVE_VIEW";

    public static final String DUPLICATE_PREF_NAME_MSG =
        "DUPLICATE_PREF_NAME_MSG";

    public static final String INVALID_SEC_ROLE_NAME_MSG =
        "INVALID_SEC_ROLE_NAME_MSG";

    public static final String INVALID_PREF_NAME_MSG =
        "INVALID_PREF_NAME_MSG";

    public static final String INVALID_PACKAGE = "INVALID_PACKAGE";

    public static final String PORTLET_CLASS_EXISTS = "PORTLET_CLASS_EXISTS";

    public static final String INVALID_SEC_ROLE_NAME =
        "INVALID_SEC_ROLE_NAME";

    /**
     * This message holds a quoted {0} slot, as do the messages for JAXB_CONFIG_ERROR,
     * MARSHALL_ERROR, TRANS_CONFIG_ERR, JAXP_CONFIG_ERROR, NODE_WRITE_ERROR and UNMARSHALL_ERROR.
     * Formatting it with java.text.MessageFormat and one argument, such as "bad input", places
     * that text between the double quotes. Plain getString returns the braces unfilled.
     */
    public static final String TRANS_IDENTITY_ERR = "TRANS_IDENTITY_ERR";

    public static final String PORTLETAPPNODE_ERR = "PORTLETAPPNODE_ERR";

    public static final String TOOLS_UNAVAILABLE = "TOOLS_UNAVAILABLE";

    public static final String JAXB_CONFIG_ERROR = "JAXB_CONFIG_ERROR";

    public static final String INVALID_PREFS_NUMBER_MSG =
        "INVALID_PREFS_NUMBER_MSG";

    public static final String MARSHALL_ERROR = "MARSHALL_ERROR";

    public static final String NAME_NOT_UNIQUE_MSG =
        "NAME_NOT_UNIQUE_MSG";

    public static final String TRANS_CONFIG_ERR = "TRANS_CONFIG_ERR";

    public static final String INVALID_SUPPORTS_NUMBER_MSG =
        "INVALID_SUPPORTS_NUMBER_MSG";

    public static final String NEGATIVE_EXPIRY_MSG =
        "NEGATIVE_EXPIRY_MSG";

    public static final String JAXP_CONFIG_ERROR = "JAXP_CONFIG_ERROR";

    /**
     * The numbered WEB_APP_ERR_MSG keys and TXT_BUFFER_ERR carry fixed text with no {0} slot, so
     * formatting them adds no cause detail.
     */
    public static final String WEB_APP_ERR_MSG4 = "WEB_APP_ERR_MSG4";

    public static final String WEB_APP_ERR_MSG3 = "WEB_APP_ERR_MSG3";

    public static final String PORTLET_CLASS_EXISTS_MSG =
        "PORTLET_CLASS_EXISTS_MSG";

    public static final String WEB_APP_ERR_MSG2 = "WEB_APP_ERR_MSG2";

    public static final String WSRP2_NP_NAME_NOT_UNIQUE =
        "WSRP2_NP_NAME_NOT_UNIQUE";

    public static final String WEB_APP_ERR_MSG1 = "WEB_APP_ERR_MSG1";

    public static final String TXT_BUFFER_ERR = "TXT_BUFFER_ERR";

    public static final String PARSER_CONFIG_ERROR = "PARSER_CONFIG_ERROR";

    public static final String INVALID_PORTLET_CLASS = "INVALID_PORTLET_CLASS";

    public static final String INVALID_PARAM_NAME = "INVALID_PARAM_NAME";

    public static final String INVALID_TITLE_MSG =
        "INVALID_TITLE_MSG";

    public static final String CANNOT_REMOVE_VIEW_MSG =
        "CANNOT_REMOVE_VIEW_MSG";

    public static final String NODE_WRITE_ERROR = "NODE_WRITE_ERROR";

    public static final String INVALID_PREF_NAME = "INVALID_PREF_NAME";

    public static final String UNMARSHALL_ERROR = "UNMARSHALL_ERROR";

    /**
     * ListResourceBundle calls this on first lookup and copies the pairs into its own map. A null
     * key or value in the table makes that load throw NullPointerException, and a repeated key
     * would keep only the later row. The same static array is returned rather than a copy, so
     * changes to its rows after that first load are not seen by lookups.
     */
    public Object[][] getContents() {
        return contents;
    }
}
