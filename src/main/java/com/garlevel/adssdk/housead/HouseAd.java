/*
 * Loads one in-house promotional ad and holds it for display code to read. loadAd starts a
 * background AdLoader, which reads a config XML for this app, either from the server or from
 * bundled assets when offline. It picks a promoted package by rotating through the configured
 * lists, then downloadHouseAdsImage fetches that package's adinfo.xml and its image, and builds
 * click rectangles scaled to the resized bitmap. Callers poll actualAdLoaded or isAdLoaded, call
 * houseAdShown after each showing, and call clearData to free the bitmap before loading again. The
 * rotation counters, showOneTime and textError are static, so every instance shares them.
 */
package com.garlevel.adssdk.housead;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.Display;
import android.view.WindowManager;

import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.adssdk.AppOnAds;
import com.garlevel.adssdk.Attribute;
import com.garlevel.adssdk.Rectangle;
import com.garlevel.adssdk.XmlUtil;
import com.garlevel.adssdk.adsai.WaterfallGenerator;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.server.ServerConstant;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class HouseAd {
	
	
	public static final String ADS_XML_URL = "https://ads-api.example/HouseAdsNew/general.xml";
		
	public static final String ADS_PACKGE_XML_URL = "https://ads-api.example/HouseAdsNew/";
	public static final String ADS_SPECIFIC_XML_URL = "https://ads-api.example/HouseAdsNew/";
	
	public static final int IMAGE_TYPE = 0;
	public static final int GIF_TYPE = 1;
	public static final int UNKNOWN_TYPE = -1;	
	public static final int VERSION_NUMBER = 1;

	public static final int DEFAULT_TIME_OUT =60000;	
	
	/**
	 * Set from the config's a/error text; the literal text "null" (any case) is stored as Java
	 * null.
	 */
	public static String textError = null;
	
	private int adType = UNKNOWN_TYPE;
	
	/**
	 * Lowercased country codes from a/hcountries. When the current country is in this list, the
	 * h-prefixed settings (hf, hstfrom, hads) replace the general ones.
	 */
	String[] country = null;
	
	String[] hAds = null;
	String[] nPackAds = null;
	
	private boolean isAdOver = false;
	
	private int frequency = 0;
	private int hfrequency = 0;
	private int adsCounter = 0;
	
	public boolean alternate = false;
	private boolean isAdLoadingComplete = false;
	
	private int startFrom = 1;
	private int hStartFrom = 1;
	
	/**
	 * Static rotation indexes into hAds and nPackAds, so successive loads in the process step
	 * through the lists in order.
	 */
	public static int packCounter = 0;
	public static int npackCounter = 0;
	
	/**
	 * Turned on when the config's a/h node reads "true"; nothing in this class turns it off again.
	 */
	public static boolean showOneTime = false;
	
	public void sethAds(String[] hAds) {
		this.hAds = hAds;
	}
	
	ArrayList<HouseAdEvent> houseAdEvents = new ArrayList<HouseAdEvent>();
	
	private int original_image_w = 0;
	private int original_image_h = 0;
	
	private double percentageX = 0;
	private double percentageY = 0;
	
	private float scale_X_factor = 0;
	private float scale_Y_factor = 0;
	
	/**
	 * Returns false when no country list was parsed or on any exception. Otherwise it does an
	 * exact match of ServerConstant.COUNTRY_CODE against the list, and the list entries were
	 * lowercased.
	 */
	public boolean can_show_ads_in_country(){
		try{
			if(country!=null && country.length>0){
				System.out.println("HOUSE ADS COUNTRY: "+ServerConstant.COUNTRY_CODE);
				System.out.println("HOUSE ADS COUNTRY: "+country.toString());	
				
				List<String> list = Arrays.asList(country);
				
				return list.contains(ServerConstant.COUNTRY_CODE);
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
		return  false;
	}
	public String[] gethAds() {
		return hAds;
	}
	
	public String[] getnPackAds() {
		return nPackAds;
	}
	
	public ArrayList<HouseAdEvent> getHouseAdEvents() {
		return houseAdEvents;
	}
	
	public int getStartFrom() {
		return startFrom;
	}
	
	public int gethStartFrom() {
		return hStartFrom;
	}
	
	class CustomAd{
		String image;
		String packge;
	}
	
	/**
	 * True only when the current adType has its data (GIF bytes or bitmap) and the loader has
	 * finished. clearData resets the finished flag, so this is false right after it.
	 */
	public boolean actualAdLoaded(){
		System.out.println("Calling Housead @isAdLoadingComplete: "+isAdLoadingComplete);
		
	
		if(getAdType() == GIF_TYPE && getGifData() != null && isAdLoadingComplete){
			return true;
		}
		if(getAdType() == IMAGE_TYPE && getLoadedImage() !=null && isAdLoadingComplete){
			return true;
		}
		return false;
	}
	
	/**
	 * Gives the same result as actualAdLoaded, true only for a finished load whose data matches
	 * adType. The frequency and counter values are only printed.
	 */
	public boolean isAdLoaded(){
		System.out.println("Calling houseads: isAdLoadingComplete: "+isAdLoadingComplete);
		
		if(getAdType() == GIF_TYPE && getGifData() != null && isAdLoadingComplete){
			
			boolean value = (frequency > adsCounter );
			
			if (!value) {
				return true;
			}
			
			return value;
		}
		if(getAdType() == IMAGE_TYPE && getLoadedImage() !=null && isAdLoadingComplete){
			
			boolean value = (adsCounter>=frequency);
			
			System.out.println("Calling housead dialog.getHouseAd() adsCounter: "+adsCounter);
			System.out.println("Calling housead dialog.getHouseAd() frequency : "+frequency);
			System.out.println("Calling housead dialog.getHouseAd() value : "+value);
			System.out.println("Calling housead dialog.getHouseAd() showOneTime: "+showOneTime);
			if (!value) {
				return true;
			}
			return value;
		}
		return false;
	}
	
	/**
	 * Flips the flag before returning it, so consecutive calls alternate, starting with true from
	 * the initial false.
	 */
	public boolean isAlternate() {
		toggleAlter();
		
		return this.alternate;
	}

	public int getFrequency() 
	{
		return this.frequency;
	}
	
	public int getAdsCounter(){
		return adsCounter;
	}
	
	public boolean isAdOver() {
		return isAdOver;
	}
	
	public void setAdOver(boolean isAdShown) {
		this.isAdOver = isAdShown;
	}
	
	public void toggleAlter() {
		alternate = !alternate;	
		
		
	}
	
	/**
	 * Counts showings; the ad is marked over once the count passes frequency. For example, with
	 * frequency 2 the third call sets isAdOver.
	 */
	public void houseAdShown(){
		adsCounter++;
		System.out.println("Calling Houseads$: "+adsCounter);
		System.out.println("Calling Houseads$: "+frequency);
		System.out.println("Calling Houseads$: "+showOneTime);
		if((adsCounter > frequency )){
			isAdOver = true;
		}
		
	}
	
	public boolean isShowOneTime(){
		return showOneTime;
	}
	
	/**
	 * Does nothing unless the game activity exists, since the loader needs its package name and
	 * assets. The task is started from the ads handler's thread.
	 */
	public void loadAd(){
		try{
		if(CricketGameActivity.getInstance()!=null){	
			System.out.println("Calling housead .12121.......................");
			AppOnAdActivity.getAdsActivity().getAdsHandler().post(new Runnable() {
				
				@Override
				public void run()	{
					
					// From Honeycomb on, execute() runs tasks one at a time on a shared serial
					// queue, so the thread pool lets this load run beside other AsyncTasks.
					if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
					{

						System.out.println("Calling housead .222222222211");
						
						AdLoader adLoader = new AdLoader();
						adLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);	
					}
					else
					{
						
						System.out.println("Calling housead .22222222212333");
						AdLoader adLoader = new AdLoader();
						adLoader.execute();	
					}
					
				}
			});	
			
		}else{
			System.out.println("Calling housead .22222222222.......................");
		}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Does all work in doInBackground; the pre and post hooks are empty, so results reach callers
	 * only through the fields the task sets.
	 */
	class AdLoader extends AsyncTask<Void, Void, Void>{
		
		/* (non-Javadoc)
		 * @see android.os.AsyncTask#onPreExecute()
		 */
		@Override
		protected void onPreExecute() {
			
		}
		
		/* (non-Javadoc)
		 * @see android.os.AsyncTask#doInBackground(Params[])
		 */
		@Override
		protected Void doInBackground(Void... params) {
			
			try {
				
				System.out.println("Calling Housed............... check connection ");
				
				// With no connection the static flag is switched off, so download (here and for
				// later loads) reads files of the same name from the app's assets instead.
				if(!AppOnAdActivity.checkInternetConnection()){
					AppOnAds.isHouseAdServer = false;
				}
				System.out.println("Calling Housed............... check connectio1111n ");
				// Config URL is the base plus "Version1/" plus this app's package name plus
				// ".xml".
				String adsUrl = ADS_PACKGE_XML_URL+"Version"+VERSION_NUMBER+"/"+CricketGameActivity.getInstance().getPackageName()+".xml";
				
				
				byte[] bytes = null;	
				try {
						
					
					System.out.println("Calling Housed............... 3 "+adsUrl);
						bytes = download(adsUrl, CricketGameActivity.getInstance().getPackageName()+".xml");
					
				} catch (Exception e) {
					e.printStackTrace();
				}		
				
				
				if(bytes==null){
					System.out.println("Calling Housed... Download 2222222222------"+"ADS_XML_URL: "+ADS_XML_URL );
				}
				
				System.out.println("Calling Housed............... 7 "+bytes);
				
				// When the config could not be obtained, nothing below runs and the ad state stays
				// as it was.
				if(bytes != null){
					Document doc = XmlUtil.getXmlDocument(bytes);
					
					Node node = XmlUtil.selectSingleNode(doc, "a/h");
					   
				    if(XmlUtil.getNodeText(node).equalsIgnoreCase("true")){
					    	showOneTime = true;					    	
				    }
				    
				    node = XmlUtil.selectSingleNode(doc, "a/pack");					
					// a/pack and a/f are read without an existence check, so the config needs
					// both; if either is missing the outer catch marks loading incomplete.
					String packge = XmlUtil.getNodeText(node).trim();	
				    
					if(XmlUtil.isExist(doc, "a/hcountries")){
						node = XmlUtil.selectSingleNode(doc, "a/hcountries");					
						String text = XmlUtil.getNodeText(node);
						// Only the whole text is trimmed before splitting, so a space after a
						// comma stays in the next entry and that entry will not match a country
						// code.
						country = text.trim().toLowerCase().split(",");
					}
					
					
					if(XmlUtil.isExist(doc, "a/hads")){
						node = XmlUtil.selectSingleNode(doc, "a/hads");					
						String text = XmlUtil.getNodeText(node);
						hAds = text.split(",");
					}
					
					if(XmlUtil.isExist(doc, "a/npack")){
						node = XmlUtil.selectSingleNode(doc, "a/npack");					
						String text = XmlUtil.getNodeText(node);
						nPackAds = text.split(",");
					}

					node = XmlUtil.selectSingleNode(doc, "a/f");					
					frequency = Integer.parseInt(XmlUtil.getNodeText(node));
					
					if(XmlUtil.isExist(doc, "a/hf")){
					    	hfrequency = Integer.parseInt(XmlUtil.getNodeText(XmlUtil.selectSingleNode(doc, "a/hf")));
					}
					// In a listed country frequency is replaced by hf, which stays 0 when a/hf is
					// absent.
					if(can_show_ads_in_country()){
						frequency  = hfrequency;
					}	
					
					if(XmlUtil.isExist(doc, "a/vt")){
						node = XmlUtil.selectSingleNode(doc, "a/vt");					
						try{
							Long.parseLong(XmlUtil.getNodeText(node)); 
						}catch(Exception e){
						}
						
					}
				
					if(XmlUtil.isExist(doc, "a/vet")){
						node = XmlUtil.selectSingleNode(doc, "a/vet");					
						try{
							Long.parseLong(XmlUtil.getNodeText(node)); 
						}catch(Exception e){
						}
						
					}
					
					if(XmlUtil.isExist(doc, "a/error")){
						node = XmlUtil.selectSingleNode(doc, "a/error");					
						String viewRemovalTime = ""; 
						try{
							viewRemovalTime = XmlUtil.getNodeText(node); 
							textError = viewRemovalTime;
							if("null".equalsIgnoreCase(viewRemovalTime)){
								textError = null;
							}
						}catch(Exception e){
						}
						
					}
					
					{
						// The same parsed document is also handed to the waterfall generator,
						// which reads its own settings from it.
						WaterfallGenerator.instance.parseAndFillData(doc);
					}
					XmlUtil.selectSingleNode(doc, "a/firstad");
					
					Node stfromNode = XmlUtil.selectSingleNode(doc, "a/stfrom");
					// a/stfrom is required, like a/f; a/hstfrom replaces it only for listed
					// countries.
					startFrom = Integer.parseInt(XmlUtil.getNodeText(stfromNode));
					
					if(XmlUtil.isExist(doc, "a/hstfrom")){
						stfromNode = XmlUtil.selectSingleNode(doc, "a/hstfrom");
						hStartFrom = Integer.parseInt(XmlUtil.getNodeText(stfromNode));
					}
					
					if(can_show_ads_in_country()){
						startFrom  = hStartFrom;
					}	
					
					
					// Rotates the default package through npack. For example, with three entries
					// successive loads use indexes 0, 1, 2, 0; the modulo keeps the index valid if
					// the list shrank between loads.
					if(nPackAds!=null && nPackAds.length>0){
						packge = nPackAds[npackCounter % nPackAds.length];
						npackCounter++;
						if(npackCounter>=nPackAds.length){
							npackCounter = 0;
						}
						
						
					}
					
					
					// House ads from hads are used only in a listed country; otherwise the package
					// from npack, or else a/pack, is shown.
					if(hAds!=null && hAds.length>0 && can_show_ads_in_country()){
						String adName = hAds[packCounter % hAds.length];
						packCounter++;
						if(packCounter>=hAds.length){
							packCounter = 0;
						}
						
						
						try {
							System.out.println("Calling Housed............... 8 "+adName);
							downloadHouseAdsImage(adName);
						} catch (Throwable e) {
							e.printStackTrace();
						}
						
					}else{
						try {
							System.out.println("Calling Housed............... 9 "+packge);
							downloadHouseAdsImage(packge);
						} catch (Exception e) {
							e.printStackTrace();
						}
						
					}
																			
				}
			}
			catch (Exception e) {
				isAdLoadingComplete = false;
				e.printStackTrace();
				adType = UNKNOWN_TYPE;
			} 
			
			return null;
		}
		
		/* (non-Javadoc)
		 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
		 */
		@Override
		protected void onPostExecute(Void result) {
			
		}
		
	}
	
	public int getAdType() {
		return adType;
	}
	
	
	public  Bitmap getLoadedImage() {
		return loadedImage;
	}

	private Bitmap loadedImage;
	
	ByteArrayInputStream gifData;
	
	public ByteArrayInputStream getGifData() {
		return gifData;
	}
	
	/**
	 * Returns the whole body as bytes, either from the URL with 60-second connect and read
	 * timeouts, or from the asset with the given name when the server flag is off. Errors are
	 * printed and rethrown to the caller.
	 */
	public byte[] download(String urlString, String name) throws Exception {
		InputStream input = null;
		
		System.out.println("Calling Housed............... 4" + urlString);
		System.out.println("Calling Housed............... 5"+ name);	
		System.out.println("Calling Housed............... 6"+ AppOnAds.isHouseAdServer);
		
		try {
			if(AppOnAds.isHouseAdServer){
				
				URL url = new URL(urlString);
				URLConnection conection = url.openConnection();
				conection.setConnectTimeout(DEFAULT_TIME_OUT);
				conection.setReadTimeout(DEFAULT_TIME_OUT);
				conection.connect();
				// getting file length
				long lenghtOfFile = conection.getContentLength();
	
				// input stream to read file
				input = new BufferedInputStream(conection.getInputStream());
	
				// Output stream to write file
				ByteArrayOutputStream stream = new ByteArrayOutputStream();	
				
				byte data[] = new byte[1024 * 50];
	
				long total = 0;
	
				int count;
				while ((count = input.read(data)) != -1) {
					total += count;
					stream.write(data, 0, count);
				}
	
				stream.flush();
				input.close();
	
				return stream.toByteArray();
			}else{
				
				AssetManager assetManager = CricketGameActivity.getInstance().getAssets();
				System.out.println("Calling houseName: "+name);
				input = assetManager.open(name);
				
				ByteArrayOutputStream stream = new ByteArrayOutputStream();	
				
				byte data[] = new byte[1024 * 50];
	
				long total = 0;
	
				int count;
				while ((count = input.read(data)) != -1) {
					total += count;
					stream.write(data, 0, count);
				}
	
				stream.flush();
				input.close();
	
				return stream.toByteArray();
			}

		} catch (Exception e) {			
			e.printStackTrace();
			throw e;
			
		}finally{
			// Closes the stream again whether or not reading succeeded; any error from this close
			// is only printed.
			try{
				input.close();
			}catch(Exception e){
				e.printStackTrace();
			}
			
		}
	}

	/**
	 * Asset name used by downloadGifData when reading offline; downloadHouseAdsImage sets it to
	 * match the chosen image file before any image download.
	 */
	String localImageName = "image_landscape_x";
	protected ByteArrayInputStream downloadGifData(String url) throws Exception{

		byte[] b = download(url,localImageName);

		ByteArrayInputStream inputStream = new ByteArrayInputStream(b);

		return inputStream;
	}
	
	
	/**
	 * Decodes the image and scales it to fill 90% of the screen along the side that is relatively
	 * larger, keeping the aspect ratio. For example, an 800x600 image on a 1280x720 screen gives
	 * 62.5% versus 83.3%, so h = 648 and w = 864.
	 */
	public Bitmap getBitmapFromURL(String src)throws Exception {
		  
		try {
			Bitmap myBitmap = BitmapFactory.decodeStream(downloadGifData(src));
			
			original_image_h = myBitmap.getHeight();
			original_image_w = myBitmap.getWidth();
			
			percentageX = ((double) original_image_w/(double) Constants.SCREEN_WIDTH)*100;
			percentageY = ((double) original_image_h/(double) Constants.SCREEN_HEIGHT)*100;
			
			int w = 0;
			int h = 0;
			
			// fit the image into 90% of the screen, keeping its aspect ratio
			if(percentageX<percentageY){
				h = (int)(Constants.SCREEN_HEIGHT*0.9f);				
				w = (int)(original_image_w/(original_image_h*1f)*h);
				
			}else{
				w = (int)(Constants.SCREEN_WIDTH*0.9f);				
				h = (int)(original_image_h/(original_image_w*1f)*w);
			}
			
			System.out.println("Calling w: "+h);
			System.out.println("Calling w: "+w);
			
			Bitmap resized = Bitmap.createScaledBitmap(myBitmap, w, h, false);
			
			// Scales each event rectangle in place from original-image to resized coordinates, so
			// the rectangles must still hold the raw adinfo values; downloadHouseAdsImage rebuilds
			// them just before calling this.
			for (int i = 0; i < houseAdEvents.size(); i++) {
				HouseAdEvent houseAdEvent = houseAdEvents.get(i);
				
				Rectangle rectangle = houseAdEvent.getRect();
				
				rectangle.setX((rectangle.getX()*w)/original_image_w);
				rectangle.setY((rectangle.getY()*h)/original_image_h);
				rectangle.setW((rectangle.getW()*w)/original_image_w);
				rectangle.setH((rectangle.getH()*h)/original_image_h);
				
			}
			
			
			return resized;
		} catch (Error e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public boolean isLandscape(){
		WindowManager windowsManager=(WindowManager) CricketGameActivity.getInstance().getSystemService(Context.WINDOW_SERVICE);
		Display display=windowsManager.getDefaultDisplay();
		
		int w= display.getWidth();
		int h=display.getHeight();
		
		 if(w>h){
			 return true;
		 }
		
		return false;
		
	}
	
	/**
	 * Buckets the screen by its long and short sides. For example, 800x480 fails the "m" limits
	 * and fits 1024x600, giving "h". Sizes over one limit but not both, such as 1280x900, fall
	 * through to "xh".
	 */
	public String getResolutionSegment(){
		WindowManager windowsManager=(WindowManager) CricketGameActivity.getInstance().getSystemService(Context.WINDOW_SERVICE);
		Display display=windowsManager.getDefaultDisplay();
		
		int w= Math.max(display.getWidth(), display.getHeight());
		int h=Math.min(display.getWidth(), display.getHeight());
		
		 if(w<=400 && h<=240){
			 return "l";
		 }
		 else if(w<=640 && h<=480){
			 return "m";
		 }
		 else if(w<=1024 && h<=600){
			 return "h";
		 }
		 else if(w<=1280 && h<=800){
			 return "x";
		 }
		 else if(w>1280 && h>800){
			 return "xh";
		 }
		 return "xh";
		
	}
	
	/**
	 * Moves x away from the centre w/2 by the scale. For example, x=100, w=400, scale=1.5 gives
	 * 100 + (100-200)*0.5 = 50.
	 */
	private float getScaleX(int x,int w,float scale){
		return (int) (x+((x-(w*0.5f))*(scale-1)));
	}
	
	private float getScaleValue(float scale,int value){
		return value*scale;
	}
	
	/**
	 * Expects "x,y,w,h" as four comma-separated integers; fewer parts or non-numbers throw.
	 */
	private Rectangle getRect(String rectStr) {
		
		String[] strings = rectStr.split(",");
		
		Rectangle rect = new Rectangle();
		rect.setX(convertToInt(strings[0]));
		rect.setY(convertToInt(strings[1]));
		rect.setW(convertToInt(strings[2]));
		rect.setH(convertToInt(strings[3]));
		
		return rect;
	}
	private int convertToInt(String s) {
		
		return Integer.parseInt(s.trim());
	}
	
	/**
	 * Case-insensitive lookup that returns the first matching attribute's value, or null when none
	 * matches.
	 */
	private String getAttribuateValue(String name, ArrayList<Attribute> attributeList) {
		for (Attribute attribute : attributeList) {
			if (attribute.getName().equalsIgnoreCase(name)) {
				return attribute.getValue();
			}
		}
		return null;
	}
	
	/**
	 * Reads the package's adinfo.xml (root "b"), builds the click areas and loads the image for
	 * the current orientation and resolution. For example, landscape at "h" gives
	 * "<base><package>/image_landscape_h.jpg".
	 */
	private void downloadHouseAdsImage(String packge) throws Exception{
		byte[] bytes = download(ADS_SPECIFIC_XML_URL+packge+"/adinfo.xml" ,"adinfo.xml");
		
		System.out.println("Download  @@@ :"+ADS_SPECIFIC_XML_URL);
		
		Document doc = XmlUtil.getXmlDocument(bytes);
		
		String imageUrl = "";
		
		boolean isLandscape = isLandscape();
		
		String imageName = "";
		
		
		if(isLandscape){
			imageName = "/image_landscape_"+getResolutionSegment()+".jpg";
			localImageName = "image_landscape_"+getResolutionSegment()+".jpg";
		}else{
			imageName = "/image_"+getResolutionSegment()+".jpg";
			localImageName = "image_"+getResolutionSegment()+".jpg";
		}
		
		imageUrl = ADS_SPECIFIC_XML_URL +packge+imageName;
		
		// Clears the previous ad's events so this ad's rectangles are the only ones scaled and
		// used.
		houseAdEvents.removeAll(houseAdEvents);
		
		Node node = XmlUtil.selectSingleNode(doc, "b/pack");					
		String appPackge = XmlUtil.getNodeText(node).trim();
		
		
		// The ad counts as over when the promoted app is already installed; in that case no image
		// is downloaded below.
		isAdOver = CricketGameActivity.getInstance().isPackageExists(appPackge);
		
		Node[] selectNodes = XmlUtil.selectNodes(doc, "b/event");
		
		// An ad with no click events is rejected before isAdLoadingComplete is set, so the
		// previous loading state stays as it was.
		if(selectNodes.length == 0) {
			throw new RuntimeException();
		}
		
		for (int i = 0; i < selectNodes.length; i++) {
			Node eventNode = selectNodes[i];
			
			HouseAdEvent hsEvent = new HouseAdEvent();
			ArrayList<Attribute> attributes = XmlUtil.getAttributes(eventNode);
			hsEvent.setEvent(getAttribuateValue("click", attributes).trim());

			String screenOrientationPrefix = "";
			
			if (isLandscape()) {
				
					screenOrientationPrefix += "l" ;
				
			}
			
			// Attribute name is "rect" plus the segment, prefixed with "l" in landscape; for
			// example, landscape "h" reads "lrecth".
			hsEvent.setRect(
					getRect(getAttribuateValue(screenOrientationPrefix + "rect" + getResolutionSegment(), attributes).trim()));
			
			// Both values are hex; for example, color "FF0000" with al "80" gives 0x80FF0000, red
			// at about half opacity.
			int color = Integer.parseInt(getAttribuateValue("color", attributes).trim(), 16);
			int alpha = Integer.parseInt(getAttribuateValue("al", attributes).trim(), 16);
			
			
			 // combine the RGB value with the alpha byte
			 int baseColor = color & 0xFFFFFF;
			 int maskColor = (alpha & 0xFF) << 24;
			 
			 hsEvent.setColor(baseColor|maskColor);		
			 
			 houseAdEvents.add(hsEvent);
		}
		
		System.out.println("Calling Houseads isAdOver: "+isAdOver);
		System.out.println("Calling Housead Download showOneTime: "+showOneTime);
		
		if(!isAdOver){
			// A URL ending in "gif" is kept as raw bytes for animation; any other is decoded and
			// scaled, and a failure leaves the previous bitmap and type in place.
			if(imageUrl.endsWith("gif")){	
				System.out.println("Download 444444444444------");
				gifData = downloadGifData(imageUrl);
				adType = GIF_TYPE;
			}else{
				try{
					System.out.println("Download 5555555555555------");
					loadedImage = getBitmapFromURL(imageUrl);
					adType = IMAGE_TYPE; 
				}catch(Throwable e){
					e.printStackTrace();
				}
			}
		}
		
		// Set even when the image was skipped or failed, so the load checks still require the data
		// for adType to be present.
		isAdLoadingComplete = true;
		
		System.out.println("dialog.getHouseAd(). isAdLoadingComplete============="+isAdLoadingComplete);
		
	}
	
	/**
	 * Recycles the bitmap before dropping it so its pixel memory is freed now. The GIF bytes and
	 * adType are kept, but the cleared flag makes both load checks return false until the next
	 * load.
	 */
	public void clearData(){
		isAdLoadingComplete = false;
		if(loadedImage!=null && !loadedImage.isRecycled()){
			loadedImage.recycle();
		}
		loadedImage = null;
		
		hAds = null;
		
	}
	
	/**
	 * Appends an already URL-encoded referrer; spaces become %2520 so they stay encoded after one
	 * decode. For example, "My App", counter 3, adCounter 2 ends with
	 * utm_medium%3DMy%2520App%26utm_content%3D3.2.
	 */
	private String formTheUrl(String url,String appname,int adCounter,int counter){
		String referrer = "&referrer=utm_source%3DHouseAd%26utm_medium%3D";//uses string urlencode
		String refAppName = appname.replaceAll(" ", "%2520");
		referrer += refAppName;
		referrer += "%26utm_content%3D"+counter+"."+adCounter;//uses string urlencode
		
	
		return url+referrer;
		
		
	}
	
	
}
