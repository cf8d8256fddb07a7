package vn.com.cyretro.qlnh.obnodex.model;

import org.jetbrains.annotations.Nullable;

/**
 * đối tượng gửi bếp
 *
 */
public final class SendKitchenWrapper {

	/**
	 * id khu vực phục vụ
	 */
	@Nullable
	public String AreaServiceID;
	/**
	 * id khu vực phục vụ
	 */
	@Nullable
	public String AreaServiceIDByKitchen;
	/**
	 * idbếp
	 */
	@Nullable
	public String KitchenID;

	/**
	 * id máy in chính
	 */
	@Nullable
	public String PrintKitchenBarID;
	/**
	 * id máy in khác
	 */
	@Nullable
	public String OtherPrintKitchenBarID;
	/**
	 * There are no setters here. Values are filled through the public fields, and every getter may
	 * return null.
	 */
	@Nullable
	public final String getAreaServiceID() {
		return this.AreaServiceID;
	}

	@Nullable
	public final String getAreaServiceIDByKitchen() {
		return this.AreaServiceIDByKitchen;
	}

	@Nullable
	public final String getKitchenID() {
		return this.KitchenID;
	}

	@Nullable
	public final String getOtherPrintKitchenBarID() {
		return this.OtherPrintKitchenBarID;
	}

	@Nullable
	public final String getPrintKitchenBarID() {
		return this.PrintKitchenBarID;
	}
}
