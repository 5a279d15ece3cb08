/*
 * Defines integer request codes; ACTION_LOGIN marks a login request.
 */
package com.lanrario.news.Constants;

public class RequestCode {
    public static final int ACTION_LOGIN = 12;
}
