/*
 * Holds the string names of two native functions as constants.
 */
package so.cuo.platform.commonlib;

public class FunNames {
	public static final String aircanOpenURL = "aircanOpenURL";
	public static final String airshowNativeAlert = "airshowNativeAlert";
}
