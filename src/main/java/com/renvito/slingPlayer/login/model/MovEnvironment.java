/*
 * Holds one named set of backend hosts and identifiers read from a JSON configuration object.
 * parseCollection takes the "environments" object from a config and builds one MovEnvironment for
 * each of a fixed list of environment names, in a fixed order. Each constructor reads its string
 * values key by key, and the getters return them unchanged, with null for any key that could not
 * be read. toJson returns the JSON the instance was built from.
 */
package com.renvito.slingPlayer.login.model;

import com.renvito.slingPlayer.spmCommon.SpmLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MovEnvironment {

	private static final String TAG = "MovEnvironment";
	private String name;
	/**
	 * Kept as given so toJson can reproduce the source JSON; toJson calls toString on it, so
	 * toJson needs the constructor to have received a non-null object.
	 */
	private JSONObject originalJSON;
	/**
	 * Each host or id field stays null unless the constructor read its key.
	 */
	private String umsHost = null;
	private String cmsHost = null;
	private String cmwHost = null;
	private String cmwNextHost = null;
	private String cmwngHost = null;
	private String extAuthHost = null;
	private String serviceId = null;
	private String geoHost = null;
	private String timeHost = null;
	private String castAppId = null;
	private String signupLayoutUrl = null;

	public MovEnvironment(String movName, JSONObject movEnvironment){
		this.name = movName;
		this.originalJSON = movEnvironment;
		// Each key has its own try block, so a missing or unreadable key leaves only that one
		// field null and the remaining keys are still read. A null movEnvironment makes every read
		// throw and be caught, which leaves all fields null.
		try {
			try {
				umsHost = movEnvironment.getString("ums_url");
			} catch (Exception e) {
				SpmLogger.LOGString(TAG, "Exception: "+e.toString());
			}
			try {
				cmsHost = movEnvironment.getString("cms_url");
			} catch (Exception e) {
				SpmLogger.LOGString(TAG, "Exception: "+e.toString());
			}
			try {
				cmwHost = movEnvironment.getString("cmw_url");
			} catch (Exception e) {
				SpmLogger.LOGString(TAG, "Exception: "+e.toString());
			}

			try {
				cmwNextHost = movEnvironment.getString("cmwnext_url");
			} catch (Exception e) {
				SpmLogger.LOGString(TAG, "Exception: cmwnext_url parsing : "+e.toString());
			}
			
			try {
				cmwngHost = movEnvironment.getString("cmwng_url");
			} catch (Exception e) {
				SpmLogger.LOGString(TAG, "Exception: "+e.toString());
			}
			try {
				extAuthHost = movEnvironment.getString("extauth_url");
			} catch (Exception e) {
				SpmLogger.LOGString(TAG, "Exception: "+e.toString());
			}

			try {
				serviceId = movEnvironment.getString("service_id");
			} catch (Exception e) {
				SpmLogger.LOGString(TAG, "Exception: "+e.toString());
			}
			
			try {
				geoHost = movEnvironment.getString("geo_url");
			} catch (Exception e) {
				SpmLogger.LOGString(TAG, "Exception: "+e.toString());
			}
			
			try {
				timeHost = movEnvironment.getString("time_url");
			} catch (Exception e) {
				SpmLogger.LOGString(TAG, "Exception: "+e.toString());
			}
			
			try {
				castAppId = movEnvironment.getString("chromecast_app_id");
			} catch (Exception e) {
				SpmLogger.LOGString(TAG, "Exception: "+e.toString());
			}

			try {
				signupLayoutUrl = movEnvironment.getString("sign_up_layout_url");
			} catch (Exception e) {
				SpmLogger.LOGString(TAG, "Exception: "+e.toString());
			}
		}
		catch (Exception e){
			SpmLogger.LOGString(TAG, "Exception: "+e.toString());
		}
	}

	/**
	 * Always returns eight entries, in the order dev, qa, qa_configtest, qa_nogeo, beta,
	 * beta_nogeo, production, production_nogeo. optJSONObject yields null for an absent name, so a
	 * missing environment still gets an entry whose fields are all null. movConfig must hold an
	 * "environments" object, because moveEnvArray is dereferenced without a check.
	 */
	public static List<MovEnvironment> parseCollection(JSONObject movConfig){

		JSONObject moveEnvArray = movConfig.optJSONObject("environments");
		List<MovEnvironment> environments = new ArrayList<MovEnvironment>();
		environments.add(new MovEnvironment("dev", moveEnvArray.optJSONObject("dev")));
		environments.add(new MovEnvironment("qa", moveEnvArray.optJSONObject("qa")));
		environments.add(new MovEnvironment("qa_configtest", moveEnvArray.optJSONObject("qa_configtest")));
		environments.add(new MovEnvironment("qa_nogeo", moveEnvArray.optJSONObject("qa_nogeo")));
		environments.add(new MovEnvironment("beta", moveEnvArray.optJSONObject("beta")));
		environments.add(new MovEnvironment("beta_nogeo", moveEnvArray.optJSONObject("beta_nogeo")));
		environments.add(new MovEnvironment("production", moveEnvArray.optJSONObject("production")));
		environments.add(new MovEnvironment("production_nogeo", moveEnvArray.optJSONObject("production_nogeo")));

		return environments;

	}

	public String toJson(){
		return this.originalJSON.toString();
	}

	public String getCastAppId() {
		return castAppId;
	}

	public String getName() {
		return name;
	}

	public String getUMSHost() {
		return umsHost;
	}

	public String getCMSHostUrl() {
		return cmsHost;
	}
	
	public String getCMWHostUrl() {
		return cmwHost;
	}	

	public String getCMWNGHostUrl() {
		return cmwngHost;
	}
	
	public String getCmwNextHostUrl() {
		return cmwNextHost;
	}
	
	public String getExtAuthHostUrl() {
		return extAuthHost;
	}
	
	public String getServiceId() {
		return serviceId;
	}
	
	public String getGeoHostUrl() {
		return geoHost;
	}
	
	public String getTimeHostUrl() {
		return timeHost;
	}

	public String getSignUpLayoutUrl() {
		return signupLayoutUrl;
	}
}
