/*
 * Holds the app's shared constants: storage directory builders, server and local page URLs, cookie
 * and preference keys, statistics beacon URLs, and file and database names, grouped into nested
 * static holder classes. Most URLs are built by concatenating DOMAIN or DOMAIN_LOG with a query
 * path, so changing those two base constants moves every derived URL in Web, KnowledgeData, User
 * and Statistics together. The two directory methods build a path under external storage and
 * create it on demand. appExternalDirForOffline calls appExternalDir first, so the parent
 * directory is created before its child. The Statistics enums render themselves as query-string
 * fragments through toString, ready to be appended to a beacon URL.
 */
package com.valdelio.ebooksystem.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Declared final so it cannot be subclassed; every member is static, so the class works as a
 * namespace.
 */
public final class Def {
	public static final String EMPTY = "";
	public static final String TAG_1 = "";
	/**
	 * String status codes ERROR "-1", FAIL "0" and SUCC "1". SUCC is also embedded as the v= value
	 * in most Statistics beacon URLs below.
	 */
	public static final String ERROR = "-1";
	public static final String FAIL = "0";
	public static final String SUCC = "1";	
	
	/**
	 * Builds <external storage root>/Zaxue/BookLesson and creates any missing levels with mkdirs.
	 * The result of mkdirs is not checked, so the same path string is returned whether or not
	 * creation succeeded.
	 */
	public final static String appExternalDir (){
		final String appDirPath = new StringBuilder()
		   .append(Environment.getExternalStorageDirectory().getPath())
		   .append(File.separator)
		   .append("Zaxue")
		   .append(File.separator)
		   .append("BookLesson").toString();
		File appDir = new File(appDirPath);
		// The exists check skips mkdirs when the directory is already there; the check still
		// touches the file system on every call.
		if (!appDir.exists()){
			appDir.mkdirs();
		}		
		return appDirPath;
	}	
	
	/**
	 * Appends Offline to the result of appExternalDir(), giving <root>/Zaxue/BookLesson/Offline.
	 * The inner call has already created the parent, so mkdirs here only needs to add the last
	 * level.
	 */
	public final static String appExternalDirForOffline (){
		final String appDirPathForOffline = new StringBuilder()
		.append(appExternalDir())
		.append(File.separator)
		.append("Offline").toString();
		
		File appDirForOffline = new File (appDirPathForOffline);
		if (!appDirForOffline.exists()){
			appDirForOffline.mkdirs();
		}
		return appDirPathForOffline;
	}
	
	/**
	 * Reused in Web.userAgent, and the same value appears as the appname parameter in
	 * Urls.APP_UPDATE_CHECK_URL.
	 */
	public static final String APP_NAME_INTERNAL = "zaxue_android";
	
	// Urls
	public static final String DOMAIN = "http://bl.learning.example/";
	/**
	 * Base for every Statistics beacon URL; like DOMAIN it ends in '/', so paths are appended
	 * without a separator.
	 */
	public static final String DOMAIN_LOG = "http://log.learning.example/";
    /**
     * Bare host without scheme or trailing slash, the form a cookie domain takes, so it cannot be
     * produced from DOMAIN by simple concatenation.
     */
    public static final String DOMAIN_COOKIE = "learning.example";
	
	/**
	 * Every URL here is absolute and independent of DOMAIN, except SHOW_USER_INFO_PAGE.
	 */
	public static class Urls {
		public static final String APP_LIB_URL = "http://sdata.studyapp.example/app/lib";
		public static final String APP_UPDATE_CHECK_URL = "http://www.studyapp.example/index.php?c=apps_update_ctrl&m=get_update_info&appname=zaxue_android&channel=default";
		public static final String BOOK_DEFAULT_IMG ="http://static.studyapp.example/webstatic/book-default.png";
		public static final String COURSE_DEFAULT_IMG ="http://static.studyapp.example/webstatic/lesson-default.png";
		public static final String BANNER_DEFAULT_IMG = "http://static.studyapp.example/webstatic/banner-default.png";

		/**
		 * Fixed external product page; it is not built from any domain constant.
		 */
		public static final String BUY_BOOK_URL = "http://product.dangdang.com/23559777.html";
		
		/**
		 * Has no scheme, so when Router handles it as a web type, getTargetUrl prefixes DOMAIN.
		 * The url_op value is already percent-encoded and must not be encoded a second time when
		 * the URL is assembled.
		 */
		public static final String SHOW_USER_INFO_PAGE = "index.php?c=passportctrl&m=show_login_page&srcurl=&back_to_app=1&url_op=%7B%22tn%22%3A%22webview%22%2C%22is_show_head%22%3A%220%22%2C%22back_addr%22%3A%22pre_active%22%7D";
		
		//英语真题
		public static final String ENGLISH_REAL_EXAMPLE_YEAR_LIST_PAGE_URL = "http://studyapp.example/index.php?c=kaoyan_english_realexam_ctrl&m=year_list_page";
	}
	
	/**
	 * Keys for Intent extras that carry a search query and its URL between screens.
	 */
	public static class Search {
		// Extras parameters.
		public static final String QUERY = "query";
		public static final String QUERY_URL = "queryUrl";
	}
	
	/**
	 * The channel URLs are final fields with no initializer, so each must be assigned exactly once
	 * in the static block below. Adding a field here without assigning it there fails compilation.
	 */
	public static class Web {		
		public static final String discoveryChannelUrl;		
		public static final String homeChannelUrl;
		public static final String rechargeUrl;
		public static final String validateUrl;
		public static final String qaChannelUrl;		
		public static final String learnChannelUrl;
		public static final String personalCenterChannelUrl;
		public static final String localErrorUrl;
		public static final String myBaglUrl;
		public static final String settingsUrl;
		public static final String notificationCenterChannelUrl;
		
		public static final String learnRecordUrlForPost;
		public static final String learnRecordUrlForGet;
		
		public static final String politicsRaceUrl;
		
		/**
		 * Evaluates to "android.zaxue.zaxue_android".
		 */
		public static final String userAgent = "android.zaxue." + Def.APP_NAME_INTERNAL;
		
		public static final String cookieKeyForAppName = "zaxue_app_name";
		public static final String cookieKeyForAppVersion = "zaxue_app_version";
		public static final String cookieKeyForAppChannel = "zaxue_app_channel";
		public static final String cookieKeyForZaXueDId = "zaxue_did";
        public static final String cookieKeyForZaxueUId = "zaxue_uid";
		public static final String uuidCookieName = "uuid";
		public static final String cookieUserFoucusTag = "user_focus_tag";
		public static final String sessionIdCookieName = "ZAXUESID_BL";
		public static final String cookiePopInfoId = "pop_info_id";
		public static final String cookieKeyForTag1 = "tag1";
		
		static {
			// DOMAIN ends with '/', so every server path below starts directly with index.php.
			discoveryChannelUrl = Def.DOMAIN + "index.php?c=discovery_ctrl&m=channel_list";
			homeChannelUrl = Def.DOMAIN + "index.php?c=discovery_ctrl&m=index";
			learnChannelUrl = Def.DOMAIN + "index.php?c=discovery_ctrl&m=channel_list&tag1=0&tag2=all&tag3=weike&fr=recommend";
			rechargeUrl = Def.DOMAIN + "index.php?c=salectrl&m=show_recharge_page&fr=user_center";
			validateUrl = Def.DOMAIN + "index.php?c=salectrl&m=show_verify_card_page&fr=user_center"; 
			qaChannelUrl = Def.DOMAIN + "index.php?c=bbs_ctrl&m=question_list_page";
			personalCenterChannelUrl = Def.DOMAIN + "index.php?c=personal_ctrl&m=show_personal_center_page";
			myBaglUrl = "file:///android_asset/default_pages/bookshelf/schoolbag.html";
			settingsUrl = "file:///android_asset/default_pages/bookshelf/setting.html";
			localErrorUrl = "file:///android_asset/default_pages/bookshelf/network_error.html";
			notificationCenterChannelUrl = "file:///android_asset/default_pages/bookshelf/system_info.html";
			learnRecordUrlForPost = Def.DOMAIN + "index.php?c=learnorderctrl&m=insert_data";
			// The user name, session and uptime values are fixed inside the string, not filled in
			// per request.
			learnRecordUrlForGet = Def.DOMAIN + "index.php?c=learnorderctrl&m=get_data&user_type=0&user_name=sample_user&session_id=&uptime=123";
			politicsRaceUrl = "http://pk2015.studyapp.example";
		}
	}
	
	public static class Scan {		
		public static final String scanMapFilename = "QR_map";
		public static final String scanResultPrefix = "http://studyapp.example/sao";
		public static final String dataIdPrefix = "android_";
	}
	
	/**
	 * SharedPreferences file and key; the render mode is stored under preferenceKeyForRenderMode
	 * as either "night" or "day".
	 */
	public static class Preference {
		public static final String preferenceFilename = "user_preference";
		public static final String preferenceKeyForRenderMode = "render-mode";
		public static final String preferenceKeyForRenderModeNight = "night";
		public static final String preferenceKeyForRenderModeDay = "day";
	}
	
	public static class Payment {		
		public static final String paymentNotifyUrl = "http://203.0.113.10:8296/alipay_notify.php";
	}
	
	public static class KnowledgeData {
		/**
		 * Private, so only code inside KnowledgeData can read or change appMode, which starts as
		 * APP_WITH_FULL_DATA.
		 */
		private static enum AppMode { APP_WITH_FULL_DATA, APP_WITHOUT_FULL_DATA};
		
		private static AppMode appMode = AppMode.APP_WITH_FULL_DATA;		
		
		/**
		 * 60 * 60 * 1000 = 3,600,000 ms, one hour, which fits well within int range.
		 */
		public static final int dataUpdateCheckIntervalInMs = 60 * 60 * 1000;
		/**
		 * 10,000 ms, ten seconds.
		 */
		public static final int dataSaveIntervalInMs = 10000;
		
		/**
		 * Prefixes that start collection ids, keeping new-word collections apart from user-defined
		 * ones.
		 */
		public static final String newWordsKnowledgeCollectionIdPrefix = "nw_kc_";	
		public static final String userDefinedKnowledgeCollectionIdPrefix = "ud_kc_";
		
		/**
		 * The caller appends a book id after book_id=.
		 */
		public static final String bookIntroPagePrefix = Def.DOMAIN + "index.php?c=discovery_ctrl&m=book_intro&book_id=";
		public static final String defaultBookCoverUrl =  "file:///android_asset/default_pages/default_book_cover.png";
		
		public static final String knowledgeDataRootDirname = "knowledge_data";
		public static final String knowledgeDataRootPath = knowledgeDataRootDirname;
		
		public static final String metaFileListFilename = "knowledge.index";
		public static String getMetaFileListPathInAssets(Context context) {
			return "file:///android_asset" + File.separator + metaFileListFilename;
		}
		
		/**
		 * Resolves to the app-private files directory, so the file needs no storage permission and
		 * is removed together with the app's data.
		 */
		public static String getMetaFileListPathInLocalStorage(Context context) {
			return context.getFilesDir() + File.separator + metaFileListFilename;
		}
		
		public static String getMetaFileListPathInExternalStorage(Context context) {
			final File sdPath = Environment.getExternalStoragePublicDirectory("");
			return sdPath.getAbsolutePath() + File.separator + metaFileListFilename;
		}
		
		public static final String bookCoverImageDir = "book_covers";
		/**
		 * With isbn "123" the result is <filesDir>/knowledge_data/book_covers/123. A null or empty
		 * isbn returns the book_covers directory itself, so callers can use the same method to get
		 * the folder.
		 */
		public static String getBookCoverImagePath(Context context, String isbn) {
			final String imagePath = 
					context.getFilesDir() + File.separator + knowledgeDataRootDirname + File.separator + 
					bookCoverImageDir;
			
			final boolean isbnValid = isbn != null && isbn.equals("") == false;
			
			return isbnValid == true? imagePath + File.separator + isbn : imagePath;
		}
		
		public static final String dataFilename = "data.json";
		public static final String metaFilename = "meta.json";
		public static final String undateDataOperationFilename = "op.lst";
		public static final String dataUrlForMeta = Def.DOMAIN + "index.php?c=book_meta_ctrl&m=get_book_meta";
		public static final String dataUrlForDownload = Def.DOMAIN + "index.php?c=check_update_platform_ctrl&m=get_download_url";
		public static final String dataUrlForUpdate = Def.DOMAIN + "index.php?c=check_update_platform_ctrl&m=get_download_url";
		
		public static final String knowledgeDataDir = "data";
		public static final String knowledgeRenderDir = "render";
		public static final String undateDataRootDir = "node";
	}
	
	public static class User {		
		public static final String defaultUserName = "defaultuser";
		public static final String defaultUserPassword = "defaultpwd";
		
		public static final String userInfoFilename = "user_info";
		public static final String urlForUserInfo = Def.DOMAIN + "index.php?c=passportctrl&m=show_userinfo_page&back_to_app=1&fr=user_center";
		public static final String userUrlForRegistration = Def.DOMAIN + "index.php?c=passportctrl&m=register";
		public static final String userUrlForPublicKey = Def.DOMAIN + "index.php?c=passportctrl&m=get_public_key";
		public static final String userUrlForUserInfo = Def.DOMAIN + "index.php?c=passportctrl&m=get_user_info";
		public static final String userUrlForLogIn = Def.DOMAIN + "index.php?c=passportctrl&m=login";
		public static final String userUrlForCharge = Def.DOMAIN + "index.php?c=chargectrl&m=recharge";
		public static final String userUrlForLogOut = Def.DOMAIN + "index.php?c=passportctrl&m=logout";	
	}
	
	/**
	 * Most beacon URLs end with an open parameter ("&book_id=", "&offline_resource_id=" or "&k="),
	 * so the caller appends an id or key directly, e.g. urlForReadBook + id.
	 */
	public static class Statistics {
		public final static String urlForStartDownload = Def.DOMAIN_LOG + "pv.gif?t=download&k=start&v=" + Def.SUCC + "&book_id=";
		public final static String urlForStartDownloadOfflineResource = Def.DOMAIN_LOG + "pv.gif?t=download&k=start&v=" + Def.SUCC + "&offline_resource_id=";
		
		public final static String urlForDownloadSucc = Def.DOMAIN_LOG + "pv.gif?t=download&k=succ&v=" + Def.SUCC + "&book_id=";
		public final static String urlForDownloadOfflineResourceSucc = Def.DOMAIN_LOG + "pv.gif?t=download&k=succ&v=" + Def.SUCC + "&offline_resource_id=";
		
		public final static String urlForDownloadFail = Def.DOMAIN_LOG + "pv.gif?t=download&k=fail&v=" + Def.SUCC + "&book_id=";
		public final static String urlForDownloadOfflineResourceFail = Def.DOMAIN_LOG + "pv.gif?t=download&k=fail&v=" + Def.SUCC + "&offline_resource_id=";
		
		public final static String urlForUpdateSucc = Def.DOMAIN_LOG + "pv.gif?t=update&k=succ&v=" + Def.SUCC + "&book_id=";
		public final static String urlForUpdateFail= Def.DOMAIN_LOG + "pv.gif?t=update&k=fail&v=" + Def.SUCC + "&book_id=";
		public final static String urlForStartUpdate= Def.DOMAIN_LOG + "pv.gif?t=update&k=start&v=" + Def.SUCC + "&book_id=";
		
		public final static String urlForReadBook = Def.DOMAIN_LOG + "pv.gif?t=book_click&v=" + Def.SUCC + "&k=";
		
		public final static String urlForVideoPlayStart = Def.DOMAIN_LOG + "pv.gif?t=video_play&v=" + Def.SUCC + "&k=play_start";			
		public final static String urlForVideoPlayerPrepared = Def.DOMAIN_LOG + "pv.gif?t=video_play&v=" + Def.SUCC + "&k=player_prepared";		
		public final static String urlForVideoPlayFail = Def.DOMAIN_LOG + "pv.gif?t=video_play&v=" + Def.SUCC + "&k=play_fail";
		public final static String urlForVideoPlaySucc = Def.DOMAIN_LOG + "pv.gif?t=video_play&v=" + Def.SUCC + "&k=play_complete";
		public final static String urlForVideoIsPlaying = Def.DOMAIN_LOG + "pv.gif?t=video_play&v=" + Def.SUCC + "&k=play_in_progress";
		public final static String urlForVideoBufferStart = Def.DOMAIN_LOG + "pv.gif?t=video_play&v=" + Def.SUCC + "&k=buffer_start";		
		public final static String urlForVideoBufferEnd = Def.DOMAIN_LOG + "pv.gif?t=video_play&v=" + Def.SUCC + "&k=buffer_end";		
		public final static String urlForVideoBufferDownloadRateChanged = Def.DOMAIN_LOG + "pv.gif?t=video_play&v=" + Def.SUCC + "&k=buffer_download_rate_change";
		
		public final static String urlForNetWorkCollectorInfo = Def.DOMAIN_LOG + "pv.gif?t=network_info&v=" + Def.SUCC; 
		
		public final static String urlForUserVideoPlayInfo = Def.DOMAIN_LOG + "pv.gif?t=video_play&v=" + Def.SUCC + "&k=play_info";
		
		public final static String urlForUserStartVideoPlay = Def.DOMAIN_LOG + "pv.gif?t=video_play&v=" + Def.SUCC + "&k=user_start_play";
		public final static String urlForUserStopVideoPlay = Def.DOMAIN_LOG + "pv.gif?t=video_play&v=" + Def.SUCC + "&k=user_stop_play";
		
		//app
		public final static String urlForAppStart = Def.DOMAIN_LOG + "pv.gif?t=device&k=start&v=" + Def.SUCC;
		/**
		 * Has no v= or k= part; the enums below supply them. For example urlForAppUpgrade +
		 * AppUpgradeState.START + AppUpgradeMethod.SYSTEM gives DOMAIN_LOG +
		 * "pv.gif?t=app_upgrade&k=start&method=system".
		 */
		public final static String urlForAppUpgrade = Def.DOMAIN_LOG + "pv.gif?t=app_upgrade";

		
		public enum AppUpgradeState{
			IGNORE("ignore"), 
			LATER("later"), 
			START("start"), 
			SUCC("succ"), 
			FAIL("fail");
			
			/**
			 * String concatenation calls toString, so the constant becomes the fragment
			 * "&k=<value>" rather than the constant's name.
			 */
			public String toString() {
				return "&" + key + "=" + value;
			}
			
			/**
			 * The key is the same for every constant of this enum; only value differs, and it is
			 * set by the constructor.
			 */
			private String key = "k"; 
			private String value = null;
			
			private AppUpgradeState(String value) {
				this.value = value;
			}
		}
		
		public enum AppUpgradeTrigger{
			NULL("null"), 
			MAIN_TAB("main_tab"), 
			WEB_INTERFACE("web_inter"), 
			MAIN_MENU("main_menu");

			/**
			 * Returns the bare value, e.g. MAIN_TAB gives "main_tab", while toString gives
			 * "&triger=main_tab".
			 */
			public String getValue(){
				return value;
			}
			public String toString() {
				return "&" + key + "=" + value;
			}
			
			private String key = "triger"; 
			private String value = null;
			
			private AppUpgradeTrigger(String value) {
				this.value = value;
			}
		}
		
		public enum AppUpgradeMethod{
			SYSTEM("system"), 
			UMENG("umeng");
			
			/**
			 * Renders "&method=<value>", e.g. SYSTEM gives "&method=system".
			 */
			public String toString() {
				return "&" + key + "=" + value;
			}
			
			private String key = "method"; 
			private String value = null;
			
			private AppUpgradeMethod(String value) {
				this.value = value;
			}
		}
		
	}
	
	public static class DB {
		public static final String AppDbName = "ebooksystem.db";
		public static final int AppDbVersion = 7;
	}
	
	public enum UserDefinedKnowledgeCollectionMode {NOT_ALLOW_USER_TO_CREATE_KNOWLEDGE_COLLECTION, ALLOW_USER_TO_CREATE_KNOWLEDGE_COLLECTION };	
	public static class Mode {
		/**
		 * Fixed at compile time, so switching the mode means changing this constant and
		 * rebuilding.
		 */
		public static final UserDefinedKnowledgeCollectionMode userDefinedKnowledgeCollectionMode = UserDefinedKnowledgeCollectionMode.NOT_ALLOW_USER_TO_CREATE_KNOWLEDGE_COLLECTION;
	}
	
	/**
	 * File names for knowledge data; each prefix/postfix pair sits on either side of a varying
	 * middle part to form a file name.
	 */
	public final static class constant {
		public static final String knowledgeEbbinghausMasteryFilename = "knowledge_mastery_ebbinghaus";
		public static final String knowledgeRecommendManagerFilename = "knowledge_mastery_recommend";
		public static final String defaultSystemDefinedKnowledgeSubjectsFilename = "subject.xml";
		public static final String defaultKnowledgeIndexFilename = "all.offsetlength";
		
		public static final String defaultSystemDefinedKnowledgeCollectionListFilename = "booklist.xml";
		public static final String defaultKnowlegeSubjectsPath = "default_subjects";
		
		public static final String defaultWordKnowledgeBasicInfoDataFilenamePrefix = "brief.knowinfo.";
		public static final String defaultWordKnowledgeBasicInfoDataFilenamePostfix = ".mp3";
		
		public static final String defaultWordKnowledgeExtendInfoDataFilenamePrefix = "word.knowinfo.";
		public static final String defaultWordKnowledgeExtendInfoDataFilenamePostfix = ".mp3";
		//word mp3 content 2 id
		public static final String defaultWordContent2IdFilename = "word.content2id";
		public static final String defaultWordGroupMapFilename = "wordlist.map";
		
		public static final String defaultExamKnowledgeDataFilenamePrefix = "exercise.knowinfo.";
		public static final String defaultExamKnowledgeDataFilenamePostfix = ".mp3";
		//exam mp3 content 2 id
		public static final String defaultExamContent2IdFilename = "exercise.content2id";
		
		public static final String defaultUserDefinedKnowledgeCollectionsFilename = "user_defined_knowledge_collections";	
	}
}
