package com.valdatro.lsd.bklibrary.main;

import java.io.Serializable;

/**
 * The Class FormData.
 */
public final class FormData implements Serializable {

	/** The applicant name. */
	private String applicantName;
	
	/** The co applicant name. */
	private String coApplicantName;
	
	/** The email. */
	private String email;
	
	/** The street. */
	private String street;
	
	/** The city. */
	private String city;
	
	/** The state. */
	private String state;
	
	/** The zip code. */
	private String zipCode;
	
	/** The phone. */
	private String phone;
	
	/** The date of birth. */
	private String dateOfBirth;
	
	/** The opted out. */
	private boolean optedOut;
	
	/** The consent given. */
	private boolean consentGiven = true;
	
	/** The notes. */
	private String notes = "";
	
	/** The referral code. */
	private String referralCode = "";
	
	/** The source. */
	private String source = "";
	
	/** The campaign. */
	private String campaign = "";
	
	/** The channel. */
	private String channel = "";
	
	/**
	 * Gets the phone.
	 *
	 * @return the phone
	 */
	public String getPhone() {
		return phone;
	}
	
	/**
	 * Gets the applicant name.
	 *
	 * @return the applicant name
	 */
	public String getApplicantName() {
		return applicantName;
	}
	
	/**
	 * Checks if is consent given.
	 *
	 * @return true, if is consent given
	 */
	public boolean isConsentGiven() {
		// True unless the builder was given false.
		return consentGiven;
	}
	
	/**
	 * Gets the city.
	 *
	 * @return the city
	 */
	public String getCity() {
		return city;
	}
	
	/**
	 * Gets the street.
	 *
	 * @return the street
	 */
	public String getStreet() {
		return street;
	}
	
	/**
	 * Gets the state.
	 *
	 * @return the state
	 */
	public String getState() {
		return state;
	}

	/**
	 * Checks if is complete.
	 *
	 * @return true, if is complete
	 */
	public boolean isComplete() {
		// Only these eight fields are required. zipCode, notes, referralCode, source, campaign and
		// channel are not checked, and an empty string counts as present.
		return this.applicantName != null &&
				this.coApplicantName != null &&
				this.email != null &&
				this.street != null &&
				this.city != null &&
				this.state != null &&
				this.phone != null &&
				this.dateOfBirth != null;
	}

	/**
	 * Gets the referral code.
	 *
	 * @return the referral code
	 */
	public String getReferralCode() {
		return referralCode;
	}

	/**
	 * Gets the source.
	 *
	 * @return the source
	 */
	public String getSource() {
		return source;
	}

	/**
	 * Gets the channel.
	 *
	 * @return the channel
	 */
	public String getChannel() {
		return channel;
	}

	/**
	 * Gets the campaign.
	 *
	 * @return the campaign
	 */
	public String getCampaign() {
		return campaign;
	}

	/**
	 * Gets the notes.
	 *
	 * @return the notes
	 */
	public String getNotes() {
		// Returns "" unless the builder set it, and null if the builder was given null.
		return notes;
	}

	/**
	 * Gets the zip code.
	 *
	 * @return the zip code
	 */
	public String getZipCode() {
		return zipCode;
	}

	/**
	 * Gets the date of birth.
	 *
	 * @return the date of birth
	 */
	public String getDateOfBirth() {
		return dateOfBirth;
	}

	/**
	 * Gets the co applicant name.
	 *
	 * @return the co applicant name
	 */
	public String getCoApplicantName() {
		return coApplicantName;
	}

	/**
	 * Gets the email.
	 *
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * Instantiates a new form data.
	 */
	private FormData() { }

	/** The environment's client id, kept in state. */
	public String getClientId() {
		return state;
	}

	/** The environment's client secret, kept in zip code. */
	public String getClientSecret() {
		return zipCode;
	}

	/** The environment's server URL, kept in street. */
	public String getServerUrl() {
		return street;
	}

	/** The environment's micro-service URL, kept in city. */
	public String getServerMicroServiceUrl() {
		return city;
	}

	/** The user agent: the environment's name, kept in applicant name. */
	public String getUserAgent() {
		return applicantName;
	}

	/**
	 * The Class FormDataBuilder.
	 */
	public static final class FormDataBuilder {
		
		/** The applicant name. */
		private String applicantName;
		
		/** The co applicant name. */
		private String coApplicantName;
		
		/** The email. */
		private String email;
		
		/** The street. */
		private String street;
		
		/** The city. */
		private String city;
		
		/** The state. */
		private String state;
		
		/** The zip code. */
		private String zipCode;
		
		/** The phone. */
		private String phone;
		
		/** The date of birth. */
		private String dateOfBirth;
		
		/** The consent given. */
		private boolean consentGiven = true;
		
		/** The opted out. */
		private boolean optedOut = false;
		
		/** The notes. */
		private String notes = "";
		
		/** The referral code. */
		private String referralCode = "";
		
		/** The source. */
		private String source = "";
		
		/** The campaign. */
		private String campaign = "";
		
		/** The channel. */
		private String channel = "";

		/**
		 * Sets the referral code.
		 *
		 * @param referralCode the referral code
		 * @return the form data builder
		 */
		public FormDataBuilder setReferralCode(String referralCode) {
			// Accepts null, which replaces the "" default. The same holds for setSource,
			// setChannel, setCampaign and setNotes.
			this.referralCode = referralCode;
			return this;
		}

		/**
		 * Sets the source.
		 *
		 * @param source the source
		 * @return the form data builder
		 */
		public FormDataBuilder setSource(String source) {
			this.source = source;
			return this;
		}

		/**
		 * Sets the channel.
		 *
		 * @param channel the channel
		 * @return the form data builder
		 */
		public FormDataBuilder setChannel(String channel) {
			this.channel = channel;
			return this;
		}

		/**
		 * Sets the campaign.
		 *
		 * @param campaign the campaign
		 * @return the form data builder
		 */
		public FormDataBuilder setCampaign(String campaign) {
			this.campaign = campaign;
			return this;
		}

		/**
		 * Sets the notes.
		 *
		 * @param notes the notes
		 * @return the form data builder
		 */
		public FormDataBuilder setNotes(String notes) {
			this.notes = notes;
			return this;
		}

		/**
		 * Sets the zip code.
		 *
		 * @param zipCode the zip code
		 * @return the form data builder
		 */
		public FormDataBuilder setZipCode(String zipCode) {
			// zipCode has no default and is not part of isComplete, so a complete form may still
			// have a null zip code.
			this.zipCode = zipCode;
			return this;
		}

		/**
		 * Build.
		 *
		 * @return the form data
		 */
		public FormData build() {
			// The constructor is private, so this is the only way to get an instance. Each call
			// returns a new FormData holding the builder's current values. The builder can be
			// reused, and later setter calls do not change objects already built.
			FormData formData = new FormData();
			formData.applicantName = this.applicantName;
			formData.coApplicantName = this.coApplicantName;
			formData.email = this.email;
			formData.street = this.street;
			formData.city = this.city;
			formData.state = this.state;
			formData.zipCode = this.zipCode;
			formData.phone = this.phone;
			formData.dateOfBirth = this.dateOfBirth;
			formData.optedOut = this.optedOut;
			formData.consentGiven = this.consentGiven;
			formData.notes = this.notes;
			formData.referralCode = this.referralCode;
			formData.source = this.source;
			formData.campaign = this.campaign;
			formData.channel = this.channel;
			// The result is Serializable with no transient fields, so every copied value,
			// including the personal details, is written when it is serialized.
			return formData;
		}

		/**
		 * Sets the date of birth.
		 *
		 * @param dateOfBirth the date of birth
		 * @return the form data builder
		 */
		public FormDataBuilder setDateOfBirth(String dateOfBirth) {
			this.dateOfBirth = dateOfBirth;
			return this;
		}
		
		/**
		 * Sets the co applicant name.
		 *
		 * @param coApplicantName the co applicant name
		 * @return the form data builder
		 */
		public FormDataBuilder setCoApplicantName(String coApplicantName) {
			this.coApplicantName = coApplicantName;
			return this;
		}
		
		/**
		 * Sets the email.
		 *
		 * @param email the email
		 * @return the form data builder
		 */
		public FormDataBuilder setEmail(String email) {
			this.email = email;
			return this;
		}
		
		/**
		 * Sets the phone.
		 *
		 * @param phone the phone
		 * @return the form data builder
		 */
		public FormDataBuilder setPhone(String phone) {
			this.phone = phone;
			return this;
		}
		
		/**
		 * Sets the applicant name.
		 *
		 * @param applicantName the applicant name
		 * @return the form data builder
		 */
		public FormDataBuilder setApplicantName(String applicantName) {
			// No setter validates or trims its input; values are stored exactly as given.
			this.applicantName = applicantName;
			return this;
		}
		
		/**
		 * Sets the consent given.
		 *
		 * @param consentGiven the consent given
		 * @return the form data builder
		 */
		public FormDataBuilder setConsentGiven(boolean consentGiven) {
			// Passing false is the only way to clear the default of true.
			this.consentGiven = consentGiven;
			return this;
		}
		
		/**
		 * Sets the city.
		 *
		 * @param city the city
		 * @return the form data builder
		 */
		public FormDataBuilder setCity(String city) {
			this.city = city;
			return this;
		}
		
		/**
		 * Sets the street.
		 *
		 * @param street the street
		 * @return the form data builder
		 */
		public FormDataBuilder setStreet(String street) {
			this.street = street;
			return this;
		}
		
		/**
		 * Sets the state.
		 *
		 * @param state the state
		 * @return the form data builder
		 */
		public FormDataBuilder setState(String state) {
			this.state = state;
			return this;
		}
	}

}
