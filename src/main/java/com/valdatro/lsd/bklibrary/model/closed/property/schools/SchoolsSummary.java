/*
 * Carries aggregate school counts read from JSON: counts by school type, plus counts under keys
 * named for each school's minimum or maximum grade level, including a not-available key for each
 * side. Every field is a primitive int, so a key missing from the JSON leaves its field at 0. The
 * getters therefore cannot tell an absent count from a real zero. The accessors only read or
 * overwrite single fields; nothing here checks totals or derives one count from another.
 */
package com.valdatro.lsd.bklibrary.model.closed.property.schools;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchoolsSummary {
	
	@Expose
	@SerializedName("CharterSchoolsCount")
	int charterSchoolsCount;
	
	@Expose
	@SerializedName("SchoolMaximumEighthGradeCount")
	int maxEighthGradeCount;
	
	@Expose
	@SerializedName("SchoolMaximumEleventhGradeCount")
	int maxEleventhGradeCount;
	
	@Expose
	@SerializedName("SchoolMaximumFifthGradeCount")
	int maxFifthGradeCount;
		
	@Expose
	@SerializedName("SchoolMaximumFirstGradeCount")
	int maxFirstGradeCount;
	
	/**
	 * The not-available count sits beside the per-grade maxima; nothing in this class adds it to
	 * them or compares it with them.
	 */
	@Expose
	@SerializedName("SchoolMaximumGradeNotAvailableCount")
	int maxGradeNotAvailableCount;
	
	@Expose
	@SerializedName("SchoolMaximumKindergartenGradeCount")
	int maxKindergartenGradeCount;
	
	@Expose
	@SerializedName("SchoolMaximumNinthGradeCount")
	int maxNinthGradeCount;

	/**
	 * Gson matches serialized names exactly, including case, so the JSON must spell
	 * Prekindergarten this way for the field to be filled.
	 */
	@Expose
	@SerializedName("SchoolMaximumPrekindergartenGradeCount")
	int maxPreKindergartenGradeCount;
	
	@Expose
	@SerializedName("SchoolMaximumSecondGradeCount")
	int maxSecondGradeCount;
	
	@Expose
	@SerializedName("SchoolMaximumSeventhGradeCount")
	int maxSeventhGradeCount;
	
	@Expose
	@SerializedName("SchoolMaximumSixthGradeCount")
	int maxSixthGradeCount;
	
	@Expose
	@SerializedName("SchoolMaximumTenthGradeCount")
	int maxTenthGradeCount;
	
	@Expose
	@SerializedName("SchoolMaximumThirdGradeCount")
	int maxThirdGradeCount;
	
	@Expose
	@SerializedName("SchoolMaximumTwelfthGradeCount")
	int maxTwelfthGradeCount;
	
	/**
	 * Its key follows the SchoolMaximum pattern of its neighbours, so it belongs to the
	 * maximum-grade group whatever its Java name.
	 */
	@Expose
	@SerializedName("SchoolMaximumFourthGradeCount")
	int maximumFourthGradeCount;
	
	/**
	 * Minimum-grade counts follow, one per grade key, mirroring the maximum-grade group field for
	 * field.
	 */
	@Expose
	@SerializedName("SchoolMinimumEighthGradeCount")
	int minEigthGradeCount;
	
	@Expose
	@SerializedName("SchoolMinimumEleventhGradeCount")
	int minEleventhGradeCount;
	
	@Expose
	@SerializedName("SchoolMinimumFifthGradeCount")
	int minFifthGradeCount;
		
	@Expose
	@SerializedName("SchoolMinimumFirstGradeCount")
	int minFirstGradeCount;
	
	@Expose
	@SerializedName("SchoolMinimumFourthGradeCount")
	int minFourthGradeCount;
	
	/**
	 * This is the minimum-side counterpart of maxGradeNotAvailableCount; the two are stored
	 * independently.
	 */
	@Expose
	@SerializedName("SchoolMinimumGradeNotAvailableCount")
	int minGradeNotAvailableCount;
	
	@Expose
	@SerializedName("SchoolMinimumKindergartenGradeCount")
	int minKindergartenGradeCount;
	
	@Expose
	@SerializedName("SchoolMinimumNinthGradeCount")
	int minNinthGradeCount;

	@Expose
	@SerializedName("SchoolMinimumPrekindergartenGradeCount")
	int minPreKindergartenGradeCount;
	
	@Expose
	@SerializedName("SchoolMinimumSecondGradeCount")
	int minSecondGradeCount;
	
	@Expose
	@SerializedName("SchoolMinimumSeventhGradeCount")
	int minSeventhGradeCount;
	
	@Expose
	@SerializedName("SchoolMinimumSixthGradeCount")
	int minSixthGradeCount;
	
	@Expose
	@SerializedName("SchoolMinimumTenthGradeCount")
	int minTenthGradeCount;
	
	@Expose
	@SerializedName("SchoolMinimumThirdGradeCount")
	int minThirdGradeCount;
	
	
	@Expose
	@SerializedName("SchoolMinimumTwelfthGradeCount")
	int minTwelfthGradeCount;
	
	/**
	 * Private and public totals close the type counts begun with charterSchoolsCount; they are not
	 * summed anywhere in this class.
	 */
	@Expose
	@SerializedName("PrivateSchoolsCount")
	int privateSchoolsCount;

	@Expose
	@SerializedName("PublicSchoolsCount")
	int publicSchoolsCount;

	/**
	 * Getters return the stored int as is; a count never set by JSON or a setter reads as 0.
	 */
	public int getCharterSchoolsCount() {
		return charterSchoolsCount;
	}

	public int getMaxEighthGradeCount() {
		return maxEighthGradeCount;
	}

	public int getMaxEleventhGradeCount() {
		return maxEleventhGradeCount;
	}

	public int getMaxFifthGradeCount() {
		return maxFifthGradeCount;
	}

	public int getMaxFirstGradeCount() {
		return maxFirstGradeCount;
	}

	public int getMaxGradeNotAvailableCount() {
		return maxGradeNotAvailableCount;
	}

	public int getMaxKindergartenGradeCount() {
		return maxKindergartenGradeCount;
	}

	public int getMaxNinthGradeCount() {
		return maxNinthGradeCount;
	}

	public int getMaxPreKindergartenGradeCount() {
		return maxPreKindergartenGradeCount;
	}

	public int getMaxSecondGradeCount() {
		return maxSecondGradeCount;
	}

	public int getMaxSeventhGradeCount() {
		return maxSeventhGradeCount;
	}

	public int getMaxSixthGradeCount() {
		return maxSixthGradeCount;
	}

	public int getMaxTenthGradeCount() {
		return maxTenthGradeCount;
	}

	public int getMaxThirdGradeCount() {
		return maxThirdGradeCount;
	}

	public int getMaxTwelfthGradeCount() {
		return maxTwelfthGradeCount;
	}

	/**
	 * Exposes the SchoolMaximumFourthGradeCount value under the field's own name.
	 */
	public int getMaximumFourthGradeCount() {
		return maximumFourthGradeCount;
	}

	/**
	 * Callers reach the SchoolMinimumEighthGradeCount value through this getter name.
	 */
	public int getMinEigthGradeCount() {
		return minEigthGradeCount;
	}

	public int getMinEleventhGradeCount() {
		return minEleventhGradeCount;
	}

	public int getMinFifthGradeCount() {
		return minFifthGradeCount;
	}

	public int getMinFirstGradeCount() {
		return minFirstGradeCount;
	}

	public int getMinFourthGradeCount() {
		return minFourthGradeCount;
	}

	public int getMinGradeNotAvailableCount() {
		return minGradeNotAvailableCount;
	}

	public int getMinKindergartenGradeCount() {
		return minKindergartenGradeCount;
	}

	public int getMinNinthGradeCount() {
		return minNinthGradeCount;
	}

	public int getMinPreKindergartenGradeCount() {
		return minPreKindergartenGradeCount;
	}

	public int getMinSecondGradeCount() {
		return minSecondGradeCount;
	}

	public int getMinSeventhGradeCount() {
		return minSeventhGradeCount;
	}

	public int getMinSixthGradeCount() {
		return minSixthGradeCount;
	}

	public int getMinTenthGradeCount() {
		return minTenthGradeCount;
	}

	public int getMinThirdGradeCount() {
		return minThirdGradeCount;
	}

	public int getMinTwelfthGradeCount() {
		return minTwelfthGradeCount;
	}

	public int getPrivateSchoolsCount() {
		return privateSchoolsCount;
	}

	public int getPublicSchoolsCount() {
		return publicSchoolsCount;
	}

	/**
	 * Setters store any int unchanged, including negatives. Gson writes fields directly by
	 * reflection, so these setters run only when code calls them.
	 */
	public void setCharterSchoolsCount(int charterSchoolsCount) {
		this.charterSchoolsCount = charterSchoolsCount;
	}

	public void setMaxEighthGradeCount(int maxEighthGradeCount) {
		this.maxEighthGradeCount = maxEighthGradeCount;
	}

	public void setMaxEleventhGradeCount(int maxEleventhGradeCount) {
		this.maxEleventhGradeCount = maxEleventhGradeCount;
	}

	public void setMaxFifthGradeCount(int maxFifthGradeCount) {
		this.maxFifthGradeCount = maxFifthGradeCount;
	}

	public void setMaxFirstGradeCount(int maxFirstGradeCount) {
		this.maxFirstGradeCount = maxFirstGradeCount;
	}

	public void setMaxGradeNotAvailableCount(int maxGradeNotAvailableCount) {
		this.maxGradeNotAvailableCount = maxGradeNotAvailableCount;
	}

	public void setMaxKindergartenGradeCount(int maxKindergartenGradeCount) {
		this.maxKindergartenGradeCount = maxKindergartenGradeCount;
	}

	public void setMaxNinthGradeCount(int maxNinthGradeCount) {
		this.maxNinthGradeCount = maxNinthGradeCount;
	}

	public void setMaxPreKindergartenGradeCount(int maxPreKindergartenGradeCount) {
		this.maxPreKindergartenGradeCount = maxPreKindergartenGradeCount;
	}

	public void setMaxSecondGradeCount(int maxSecondGradeCount) {
		this.maxSecondGradeCount = maxSecondGradeCount;
	}

	public void setMaxSeventhGradeCount(int maxSeventhGradeCount) {
		this.maxSeventhGradeCount = maxSeventhGradeCount;
	}

	public void setMaxSixthGradeCount(int maxSixthGradeCount) {
		this.maxSixthGradeCount = maxSixthGradeCount;
	}

	public void setMaxTenthGradeCount(int maxTenthGradeCount) {
		this.maxTenthGradeCount = maxTenthGradeCount;
	}

	public void setMaxThirdGradeCount(int maxThirdGradeCount) {
		this.maxThirdGradeCount = maxThirdGradeCount;
	}

	public void setMaxTwelfthGradeCount(int maxTwelfthGradeCount) {
		this.maxTwelfthGradeCount = maxTwelfthGradeCount;
	}

	/**
	 * Sets the value that is read from and written to SchoolMaximumFourthGradeCount.
	 */
	public void setMaximumFourthGradeCount(int maximumFourthGradeCount) {
		this.maximumFourthGradeCount = maximumFourthGradeCount;
	}

	/**
	 * Sets the value that serializes under SchoolMinimumEighthGradeCount.
	 */
	public void setMinEigthGradeCount(int minEigthGradeCount) {
		this.minEigthGradeCount = minEigthGradeCount;
	}

	public void setMinEleventhGradeCount(int minEleventhGradeCount) {
		this.minEleventhGradeCount = minEleventhGradeCount;
	}

	public void setMinFifthGradeCount(int minFifthGradeCount) {
		this.minFifthGradeCount = minFifthGradeCount;
	}

	public void setMinFirstGradeCount(int minFirstGradeCount) {
		this.minFirstGradeCount = minFirstGradeCount;
	}

	public void setMinFourthGradeCount(int minFourthGradeCount) {
		this.minFourthGradeCount = minFourthGradeCount;
	}

	public void setMinGradeNotAvailableCount(int minGradeNotAvailableCount) {
		this.minGradeNotAvailableCount = minGradeNotAvailableCount;
	}

	public void setMinKindergartenGradeCount(int minKindergartenGradeCount) {
		this.minKindergartenGradeCount = minKindergartenGradeCount;
	}

	public void setMinNinthGradeCount(int minNinthGradeCount) {
		this.minNinthGradeCount = minNinthGradeCount;
	}

	public void setMinPreKindergartenGradeCount(int minPreKindergartenGradeCount) {
		this.minPreKindergartenGradeCount = minPreKindergartenGradeCount;
	}

	public void setMinSecondGradeCount(int minSecondGradeCount) {
		this.minSecondGradeCount = minSecondGradeCount;
	}

	public void setMinSeventhGradeCount(int minSeventhGradeCount) {
		this.minSeventhGradeCount = minSeventhGradeCount;
	}

	public void setMinSixthGradeCount(int minSixthGradeCount) {
		this.minSixthGradeCount = minSixthGradeCount;
	}

	public void setMinTenthGradeCount(int minTenthGradeCount) {
		this.minTenthGradeCount = minTenthGradeCount;
	}

	public void setMinThirdGradeCount(int minThirdGradeCount) {
		this.minThirdGradeCount = minThirdGradeCount;
	}

	public void setMinTwelfthGradeCount(int minTwelfthGradeCount) {
		this.minTwelfthGradeCount = minTwelfthGradeCount;
	}

	/**
	 * Changing one type count leaves the charter and public counts as they were.
	 */
	public void setPrivateSchoolsCount(int privateSchoolsCount) {
		this.privateSchoolsCount = privateSchoolsCount;
	}

	/**
	 * Like the other setters, this one overwrites only its own field.
	 */
	public void setPublicSchoolsCount(int publicSchoolsCount) {
		this.publicSchoolsCount = publicSchoolsCount;
	}
	
}
