package com.talrolix.android.util2;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Shows text through one reused long Toast and one reused short Toast. The last Context seen is
 * stored statically, and a different Context, compared by hashCode, recreates the Toast being
 * shown. showLongCentered clears the long Toast after use.
 */
public class ToastUtil {
	private static Toast longToast;
	private static Toast shortToast;
	private static Context context;
	
	public static void showLong(Context context,String message){
		// Equal hashCodes count as the same context; a new one replaces the stored context and
		// recreates this Toast.
		if(ToastUtil.context!=null&&ToastUtil.context.hashCode()==context.hashCode()){
			if(longToast==null){
				// The placeholder text is never seen because setText replaces it before show.
				longToast=Toast.makeText(context, "Base Long Toast", Toast.LENGTH_LONG);
			}
		}else{
			ToastUtil.context=context;
			longToast=Toast.makeText(context, "Base Long Toast", Toast.LENGTH_LONG);
		}
		// The reused instance gets new text rather than a new Toast per call.
		longToast.setText(message);
		longToast.show();
	}
	
	public static void showShort(Context context,String message){
		if(ToastUtil.context!=null&&ToastUtil.context.hashCode()==context.hashCode()){
			if(shortToast==null)
				shortToast=Toast.makeText(context, "Base Short Toast", Toast.LENGTH_SHORT);
		}else{
			ToastUtil.context=context;
			shortToast=Toast.makeText(context, "Base Short Toast", Toast.LENGTH_SHORT);
		}
		shortToast.setText(message);
		shortToast.show();
	}

	public static void showLongCentered(Context context,String message){
		if(ToastUtil.context!=null&&ToastUtil.context.hashCode()==context.hashCode()){
			if(longToast==null){
				longToast=Toast.makeText(context, "Base Long Toast", Toast.LENGTH_LONG);
			}
		}else{
			ToastUtil.context=context;
			longToast=Toast.makeText(context, "Base Long Toast", Toast.LENGTH_LONG);
		}
		// Centred on both axes with zero offsets.
		longToast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL,0,0);
		longToast.setText(message);
		longToast.show();
		// Clearing the field makes the next long call create a fresh Toast, so the centred gravity
		// does not carry over into showLong.
		longToast=null;
	}
}
