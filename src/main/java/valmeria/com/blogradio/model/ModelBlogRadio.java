/*
 * Mutable holder of seven strings describing one blog radio item: id, three image values, audio
 * type, background type and tab view. Values come from the seven-argument constructor or setters
 * and are read back by paired getters, with no checks or conversion.
 */
package valmeria.com.blogradio.model;

public class ModelBlogRadio {

	private String id;
	private String thumbnailImage;
	private String viewImage;
	private String likeImage;
	private String typeAudio;
	private String bgType;
	private String tabView;

	// Constructor
	public ModelBlogRadio() {
	}

	/**
	 * Parameters arrive as tabView, bgType, id, then the three images and typeAudio, which differs
	 * from field order, so callers must follow this sequence.
	 */
	public ModelBlogRadio(String tabView, String bgType, String id, String thumbnailImage, String viewImage, String likeImage, String typeAudio) {
		this.id = id;
		this.thumbnailImage = thumbnailImage;
		this.viewImage = viewImage;
		this.likeImage = likeImage;
		this.typeAudio = typeAudio;
		this.bgType = bgType;
		this.tabView = tabView;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	/**
	 * Thumbnail and like values use the accessor names ThumnailImage and ImageLike.
	 */
	public void setThumnailImage(String thumbnailImage) {
		this.thumbnailImage = thumbnailImage;
	}

	public String getThumnailImage() {
		return thumbnailImage;
	}

	public void setViewImage(String viewImage) {
		this.viewImage = viewImage;
	}

	public String getViewImage() {
		return viewImage;
	}

	public void setImageLike(String likeImage) {
		this.likeImage = likeImage;
	}

	public String getImageLike() {
		return likeImage;
	}

	public void setTypeAudio(String typeAudio) {
		this.typeAudio = typeAudio;
	}

	public String getTypeAudio() {
		return typeAudio;
	}

	public void setBgType(String bgType) {
		this.bgType = bgType;
	}

	public String getBgType() {
		return bgType;
	}

	public void setTabView(String tabView) {
		this.tabView = tabView;
	}

	public String getTabView() {
		return tabView;
	}

}
