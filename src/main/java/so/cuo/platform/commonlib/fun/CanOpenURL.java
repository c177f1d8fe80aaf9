/*
 * Reports whether some installed activity can handle a VIEW intent for the URL string in args[0],
 * and returns false when none resolves or any step throws.
 */
package so.cuo.platform.commonlib.fun;

import android.content.Intent;
import android.net.Uri;

import com.adobe.fre.FREObject;

import so.cuo.platform.commonlib.CommonLibContext;

public class CanOpenURL extends ANEFun {
	protected FREObject doCall(CommonLibContext context, FREObject args[]) {
		boolean can = false;
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(args[0].getAsString()));
			// resolveActivity returns null when the package manager finds no matching activity.
			can = intent.resolveActivity(context.getActivity().getPackageManager()) != null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return FREObject.newObject(can);
	}
}
