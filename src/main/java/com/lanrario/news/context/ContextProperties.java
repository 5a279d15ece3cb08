/*
 * Holds app-wide settings as public fields on one lazily created instance reached through
 * getConfig(). Every field keeps its Java default (0, false or null) until some code assigns it.
 */
package com.lanrario.news.context;

/**
 * <p> 系统属性
 */
public class ContextProperties {

	/**
	 * 网络请求超时时间
	 */
	public int requestTimeout;
	/**
	 * 获取定位信息的过期时间
	 */
	public long updateLocationLimit;
	/**
	 * 缓存路径
	 */
	public String cachePath;
	/**
	 * SD卡缓存名称
	 */
	public String sdcartCacheName;
	/**
	 * 是否打印调试信息
	 */
	public boolean showLog;
	/**
	 * 配置文件缓存过期时间
	 */
	public int cache_location_expire;
	/**
	 * 配置文件
	 */
	private static ContextProperties config;
	/**
	 * 最高悬赏金额
	 */
	public int maxReward;
	/**
	 * 最低悬赏金额
	 */
	public int minReward;
	/**
	 * 获取定位信息的超时时长
	 */
	public int get_location_timeout;
	/**
	 * 分页请求数量
	 */
	public int pageSize;
	/**
	 * 最大服务请求时长
	 */
	public int maxRequestTime;
	/**
	 * 支付宝支付的沙箱模式
	 */
	public boolean alipay_sandbox;
	/**
	 * 图片上传的最大宽度
	 */
	public int imageMaxWidth;


	/**
	 * Creates the instance on the first call and returns that same object on later calls;
	 * CacheManager reads cachePath from it.
	 */
	public static ContextProperties getConfig(){
		if (config==null){
			config=new ContextProperties();
		}
		return  config;
	}


}
