/*
 * Reports the user's choice on a native alert back to the CommonLibContext as an ALERT_CLICK
 * status event. A positive press gives "tag_1", and anything else, including a cancel, gives
 * "tag_0". For example, tag 7 with positive gives "7_1".
 */
package so.cuo.platform.commonlib;

import android.content.DialogInterface;

 public class AlertListener implements  DialogInterface.OnClickListener,DialogInterface.OnCancelListener{
	 private int tag;
	 private CommonLibContext context;
	 
	 public AlertListener(int tag,CommonLibContext context){
		 this.tag = tag;
		 this.context = context;		
	 }
	 
	public void onClick(DialogInterface dialog, int which) {
		// Any other button, neutral included, sends "0".
		String ok = which == DialogInterface.BUTTON_POSITIVE?"1":"0";
		
		 this.context.dispatchStatusEventAsync("ALERT_CLICK", tag+"_"+ok);
	}

	public void onCancel(DialogInterface dialog) {
		this.context.dispatchStatusEventAsync("ALERT_CLICK", tag+"_"+"0");
	}
	 

}
