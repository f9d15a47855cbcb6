package com.sytevel.lib_commom.api.sytevel.goods.response;

/**
 * The comment as saved.
 */
public class VolunteerSubmitCommentResultResponse {
}
