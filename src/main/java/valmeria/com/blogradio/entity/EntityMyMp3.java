/*
 * Serializable value holder for one MP3 entry with id, title, link, tacGia and giongDoc strings,
 * filled by the four-argument constructor or setters and read back through matching getters.
 */
package valmeria.com.blogradio.entity;

import java.io.Serializable;

public class EntityMyMp3 implements Serializable{
	private static final long serialVersionUID = 1L;
	private String _id;
	private String _title;
	private String _mp3Link;
	private String _tacGia;
	private String _giongDoc;
			
	public EntityMyMp3(){		
	}
	
	/**
	 * Arguments come as id, mp3Link, title, tacGia; giongDoc stays null until setGiongDoc is
	 * called.
	 */
	public EntityMyMp3(String id, String mp3Link, String title, String tacGia){
		_id=id;
		_mp3Link=mp3Link;
		_title=title;
		_tacGia=tacGia;
	}
	
	public void setId(String id){
		_id= id;
	}
	
	public void setMp3Link(String mp3Link){
		_mp3Link = mp3Link;
	}
	
	
	public void setTitle(String title){
		_title =title;
	}
	
	public void setTacGia(String tacGia){
		_tacGia =tacGia;
	}
	
	public void setGiongDoc(String giongDoc){
		_giongDoc =giongDoc;
	}
	
	public String getID(){
		return _id;
	}
	
	public String getTitle(){
		return _title;
	}
	
	public String getMp3Link(){
		return _mp3Link;
	}
	
	public String getTacGia(){
		return _tacGia;
	}
	
	public String getGiongDoc(){
		return _giongDoc;
	} 
}
