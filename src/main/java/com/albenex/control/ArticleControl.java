/*
 * Declares the article operations: paged listing by type, lookups by article and user ids, adding,
 * and deleting by id.
 */
package com.albenex.control;

import com.albenex.model.AllArticle;
import com.albenex.model.Article;

import java.util.List;

public interface ArticleControl {
	public List<Article> reqShowAll(AllArticle article);
	public List<Article> findById(int artid,int usrid);
	public int reqAddArticle(Article article);
	public List<Article> findArt(int id);
	public int deleteById(int id);


}
