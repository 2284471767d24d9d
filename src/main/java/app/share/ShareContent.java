/*
 * Fills in per-platform share content for the ShareSDK one-key share flow through its customize
 * callback. The two constructors take either an image URL or a Bitmap and leave the other null.
 * onShare marks every share as a web page, then sets text, title, image and link according to the
 * target platform.
 */
package app.share;

import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareContent implements ShareContentCustomizeCallback 
{
	public ShareContent(String title, String text, String url, String imageUrl)
	{
		this.title = title;
		this.text = text;
		this.url = url;
		this.imageUrl = imageUrl;
		this.imageData = null;
	}
	
	public ShareContent(String title, String text, String url, Bitmap bitmap)
	{
		this.title = title;
		this.text = text;
		this.url = url;
		this.imageUrl = null;
		this.imageData = bitmap;
	}
	
	@Override
	public void onShare(Platform platform, 
		Platform.ShareParams data) 
	{
		data.setShareType(Platform.SHARE_WEBPAGE);
    	// Sina Weibo gets a single text of title, body and link on separate lines, with no image.
    	if(SinaWeibo.NAME.equals(platform.getName()))
    		data.setText(this.title + "\n" + this.text + "\n" + this.url);
    	else
    	{
	    	data.setTitle(title);
    		data.setText(text);
    		if(QQ.NAME.equals(platform.getName()) || Wechat.NAME.equals(platform.getName()))
    		{
    			// Only QQ and WeChat get an image, and the Bitmap is used in preference to the
    			// URL.
    			if(this.imageData != null)
    				data.setImageData(imageData);
    			else if(this.imageUrl != null)
    				data.setImageUrl(imageUrl);
    		}
    			
	    	// QQ takes the link as the title URL; every other platform in this branch gets it as
	    	// the plain URL.
	    	if(QQ.NAME.equals(platform.getName()))
	    		data.setTitleUrl(url);
	    	else
	    		data.setUrl(url);
    	}
	}
	
	public String title;
	public String text;
	public String url;
	public String imageUrl;
	public Bitmap imageData;
}
