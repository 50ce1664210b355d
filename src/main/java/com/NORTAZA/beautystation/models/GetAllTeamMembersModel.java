/*
 * Holds a list of team member records plus an integer flag, and moves them through an Android
 * Parcel. Each record has an id, Arabic and English names and descriptions, two image strings and
 * a language number. writeToParcel writes the flag and then the list, and each TeamworkMember
 * writes itself when the list is flattened. The protected Parcel constructors read everything back
 * in the same order, reached through the CREATOR fields. Accessors store and return values
 * unchanged.
 */
package com.NORTAZA.beautystation.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GetAllTeamMembersModel implements Parcelable {

    /**
     * Integer flag that is only stored and copied into the Parcel before the list; nothing in this
     * class reads its meaning.
     */
    private int ISResultHasData;
    /**
     * Null until setResult is called on an object built with the no-argument constructor.
     */
    private List<TeamworkMember> result;

    public void setISResultHasData(int ISResultHasData) {
        this.ISResultHasData = ISResultHasData;
    }

    public void setResult(List<TeamworkMember> result) {
        this.result = result;
    }

    public int getISResultHasData() {
        return ISResultHasData;
    }

    public List<TeamworkMember> getResult() {
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag must precede the list, matching the read order in the Parcel constructor.
        dest.writeInt(this.ISResultHasData);
        // Writes the count, then each member tagged with its class name; a null list becomes a
        // count of -1.
        dest.writeList(this.result);
    }

    public GetAllTeamMembersModel() {
    }

    protected GetAllTeamMembersModel(Parcel in) {
        this.ISResultHasData = in.readInt();
        // readList fills the list it receives, so an empty ArrayList is made first. A written null
        // list therefore reads back as empty, not null.
        this.result = new ArrayList<TeamworkMember>();
        // Supplies the loader Parcel uses to find TeamworkMember.CREATOR for each element.
        in.readList(this.result, TeamworkMember.class.getClassLoader());
    }

    public static final Parcelable.Creator<GetAllTeamMembersModel> CREATOR = new Parcelable.Creator<GetAllTeamMembersModel>() {
        @Override
        public GetAllTeamMembersModel createFromParcel(Parcel source) {
            return new GetAllTeamMembersModel(source);
        }

        @Override
        public GetAllTeamMembersModel[] newArray(int size) {
            return new GetAllTeamMembersModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * One team member, flattened as an int, six strings and an int.
     */
    public static class TeamworkMember implements Parcelable{

        private int MemberID;
        private String Member_Name_AR;
        private String Member_Name_EN;
        private String Member_Image;
        /**
         * Arabic and English descriptions are separate strings; nothing here fills one from the
         * other when either is null or empty.
         */
        private String Description_AR;
        private String Description_EN;
        private String MemberImage;
        private int language;

        public void setMemberID(int MemberID) {
            this.MemberID = MemberID;
        }

        public void setMember_Name_AR(String Member_Name_AR) {
            this.Member_Name_AR = Member_Name_AR;
        }

        public void setMember_Name_EN(String Member_Name_EN) {
            this.Member_Name_EN = Member_Name_EN;
        }

        public void setMember_Image(String Member_Image) {
            this.Member_Image = Member_Image;
        }

        public void setDescription_AR(String Description_AR) {
            this.Description_AR = Description_AR;
        }

        public void setDescription_EN(String Description_EN) {
            this.Description_EN = Description_EN;
        }

        public void setMemberImage(String MemberImage) {
            this.MemberImage = MemberImage;
        }

        public void setLanguage(int language) {
            this.language = language;
        }

        public int getMemberID() {
            return MemberID;
        }

        public String getMember_Name_AR() {
            return Member_Name_AR;
        }

        public String getMember_Name_EN() {
            return Member_Name_EN;
        }

        public String getMember_Image() {
            return Member_Image;
        }

        public String getDescription_AR() {
            return Description_AR;
        }

        public String getDescription_EN() {
            return Description_EN;
        }

        public String getMemberImage() {
            return MemberImage;
        }

        public int getLanguage() {
            return language;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the protected Parcel constructor exactly. Moving any
            // string write would shift every later string, for example putting Description_AR into
            // Member_Image.
            dest.writeInt(this.MemberID);
            dest.writeString(this.Member_Name_AR);
            dest.writeString(this.Member_Name_EN);
            dest.writeString(this.Member_Image);
            dest.writeString(this.Description_AR);
            dest.writeString(this.Description_EN);
            dest.writeString(this.MemberImage);
            dest.writeInt(this.language);
        }

        public TeamworkMember() {
        }

        protected TeamworkMember(Parcel in) {
            this.MemberID = in.readInt();
            this.Member_Name_AR = in.readString();
            this.Member_Name_EN = in.readString();
            this.Member_Image = in.readString();
            this.Description_AR = in.readString();
            this.Description_EN = in.readString();
            this.MemberImage = in.readString();
            this.language = in.readInt();
        }

        /**
         * Android looks this field up by name to rebuild TeamworkMember objects; it only forwards
         * to the Parcel constructor.
         */
        public static final Parcelable.Creator<TeamworkMember> CREATOR = new Parcelable.Creator<TeamworkMember>() {
            @Override
            public TeamworkMember createFromParcel(Parcel source) {
                return new TeamworkMember(source);
            }

            @Override
            public TeamworkMember[] newArray(int size) {
                return new TeamworkMember[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
