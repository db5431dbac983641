/*
 * Declares adding a comment and listing the comments of one article.
 */
package com.albenex.control;

import com.albenex.model.Comments;

import java.util.List;

public interface CommentsControl
{
	public int reqAddComment(Comments comments);
	public List<Comments> reqFindAllComment(int artid);//查找评论
}
