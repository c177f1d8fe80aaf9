/*
 * Shows a native alert dialog built from the passed arguments: tag, title, message, one button
 * label and an optional second label. The first label goes on the neutral button and the second on
 * the positive button, so with AlertListener only the second button reports "1". The method
 * returns null in every case.
 */
package so.cuo.platform.commonlib.fun;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Build;

import com.adobe.fre.FREObject;

import so.cuo.platform.commonlib.AlertListener;
import so.cuo.platform.commonlib.CommonLibContext;

public class ShowNativeAlert extends ANEFun {
	@SuppressLint("NewApi")
	protected FREObject doCall(CommonLibContext context, FREObject args[]) {
		super.doCall(context, args);

		int tag = getInt(args, 0);
		String title;
		String message;
		String btn1;
		String btn2 = null;
		try {
			title = args[1].getAsString();
			message = args[2].getAsString();
			btn1 = args[3].getAsString();
			// A fifth argument is read only if present; without it the dialog has a single button.
			if(args.length>4)
			btn2 = args[4].getAsString();
		
		} catch (Exception e) {
			e.printStackTrace();
			// If any argument cannot be read as a string, no dialog is shown.
			return null;
		}
		AlertDialog.Builder b;
		// The theme is chosen by API level: device default dark from Ice Cream Sandwich, Holo dark
		// from Honeycomb, otherwise the plain builder.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			b = new AlertDialog.Builder(context.getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);
		else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
			b = new AlertDialog.Builder(context.getActivity(), AlertDialog.THEME_HOLO_DARK);
		else
			b = new AlertDialog.Builder(context.getActivity());
		AlertListener listener = new AlertListener(tag,context);
		
		b.setTitle(title).setMessage(message)
				.setNeutralButton(btn1, listener)
				.setOnCancelListener(listener);
		if(btn2 != null)
			b.setPositiveButton(btn2,listener);

		AlertDialog d = b.create();
		// Touching outside does not dismiss the dialog, but the back key still cancels it, which
		// sends "tag_0" through onCancel.
		d.setCanceledOnTouchOutside(false);
		d.show();
		return null;
	}
}
