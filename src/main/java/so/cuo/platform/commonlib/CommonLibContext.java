/*
 * Builds the table the AIR host uses to look up native functions by name, pairing each FunNames
 * key with a ShowNativeAlert or CanOpenURL instance.
 */
package so.cuo.platform.commonlib;

import java.util.HashMap;
import java.util.Map;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import so.cuo.platform.commonlib.fun.CanOpenURL;
import so.cuo.platform.commonlib.fun.ShowNativeAlert;

public class CommonLibContext extends FREContext {
	public Map<String, FREFunction> getFunctions() {
		// A new map with new function objects is built on every call.
		Map<String, FREFunction> map = new HashMap<String, FREFunction>();
		map.put(FunNames.airshowNativeAlert, new ShowNativeAlert());
		map.put(FunNames.aircanOpenURL, new CanOpenURL());
		return map;
	}

	public void dispose() {
	}
}
