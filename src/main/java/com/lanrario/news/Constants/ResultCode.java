/*
 * Operation result codes, equal in value to Android's Activity RESULT_OK and RESULT_CANCELED.
 */
package com.lanrario.news.Constants;

public class ResultCode {
    //操作成功
    public static final int RESULT_OK = -1;
    //操作取消
    public static final int RESULT_CANCELED = 0;
}
