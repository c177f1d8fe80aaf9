/*
 * Entry point for the host: createContext ignores contextType, null included, and returns a new
 * CommonLibContext on each call.
 */
package so.cuo.platform.commonlib;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class CommonLibExtension implements FREExtension {
	public void initialize() {
	}

	public FREContext createContext(String contextType) {
		return new CommonLibContext();
	}

	public void dispose() {
	}
}
