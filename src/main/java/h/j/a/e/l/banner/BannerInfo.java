/*
 * Contract for one banner entry: subclasses supply the click and image URLs, a width-to-height
 * rate and four integer settings. The title defaults to empty and the corner radius to 8.
 */
package h.j.a.e.l.banner;

public abstract class BannerInfo {
	public abstract String returnClickUrl();
	public abstract String returnImageUrl();
	public String returnTitle() {
		return "";
	}
	public int returnBannerRadius() {
		return 8;
	}
	public abstract double returnWhRate();
	public abstract int returnIsLogin();
	public abstract int returnIsPid();
	public abstract int returnIsAli();
	public abstract int returnIsOauth();
}
