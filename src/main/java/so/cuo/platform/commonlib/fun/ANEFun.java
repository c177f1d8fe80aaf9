/*
 * Base for native functions: call casts the host context to CommonLibContext and hands it to
 * doCall, which subclasses override and which by default returns null.
 */
package so.cuo.platform.commonlib.fun;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import so.cuo.platform.commonlib.CommonLibContext;

public abstract class ANEFun implements FREFunction {
	public FREObject call(FREContext context, FREObject args[]) {
		// A context of any other FREContext type throws ClassCastException here.
		return doCall((CommonLibContext) context, args);
	}

	protected FREObject doCall(CommonLibContext context, FREObject args[]) {
		return null;
	}

	// 0 when the argument is missing or not an int.
	protected int getInt(FREObject args[], int index) {
		try {
			return args[index].getAsInt();
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}
}
