/*
 * Derives, as chained LiveData, the school list from the loan store's property details, the size
 * of that list, and the list position of a selected school.
 */
package com.valdatro.lsd.bklibrary.market.schools;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.property.schools.School;

import java.util.List;

public class SchoolsViewModel extends LoanViewModel
{
    final LiveData<List<School>> schools;
    final LiveData<Integer> schoolCount;
    final LiveData<Integer> schoolIndex;
    private MutableLiveData<School> selectedSchool = new MutableLiveData<>();

    public SchoolsViewModel()
    {
        // Yields null when the details or their schools are missing, which schoolCount then turns
        // into 0.
        this.schools = Transformations.map(getLoanIdStore().getPropertyDetails(), propertyDetails -> {
            if (propertyDetails != null
                    && propertyDetails.getSchools() != null)
            {
                return propertyDetails.getSchools().getSchools();
            }
            return null;
        });
        schoolCount = Transformations.map(schools,
                schools -> schools == null ? 0 : schools.size());
        schoolIndex = Transformations.map(selectedSchool, this::indexOfSchool);
    }

    private Integer indexOfSchool(School school)
    {
        // indexOf matches with equals and gives -1 for a school not in the list;
        // schools.getValue() only stays current while schools has an active observer.
        if (school != null && schools.getValue() != null)
        {
            return schools.getValue().indexOf(school);
        }
        return null;
    }
}
