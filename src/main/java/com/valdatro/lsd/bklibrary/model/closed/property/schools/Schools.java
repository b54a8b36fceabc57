/*
 * Wraps the school list and the summary counts that arrive together under the "Schools" and
 * "SchoolsSummary" JSON keys; the accessors only read or replace these two references.
 */
package com.valdatro.lsd.bklibrary.model.closed.property.schools;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Schools {

	@SerializedName("Schools")
	List<School> schools;

	@Expose
	@SerializedName("SchoolsSummary")
	SchoolsSummary schoolsSummary;
	

	public List<School> getSchools() {
		return schools;
	}
	
	public SchoolsSummary getSchoolsSummary() {
		return schoolsSummary;
	}

	public void setSchools(List<School> schools) {
		this.schools = schools;
	}

	public void setSchoolsSummary(SchoolsSummary schoolsSummary) {
		this.schoolsSummary = schoolsSummary;
	}
	
}
