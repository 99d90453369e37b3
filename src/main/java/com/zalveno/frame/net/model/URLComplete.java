/*
 * Mutable holder for a response code, message text and cookie; until the setters run, the code
 * reads -100 and the message reads the ERROR constant, so an unset result can be told apart.
 */
package com.zalveno.frame.net.model;

public class URLComplete
{
	public static final String	ERROR	= "com.zalveno.frame.inter.URLComplete.error";

	private int					responseCode	= -100;

	private String				message			= ERROR;

	private String				cookie;

	public String getCookie()
	{
		return cookie;
	}

	public String getMessage()
	{
		return message;
	}

	public int getResponseCode()
	{
		return responseCode;
	}

	public void setCookie(String cookie)
	{
		this.cookie = cookie;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public void setResponseCode(int responseCode)
	{
		this.responseCode = responseCode;
	}

}
