/*
 * Carries one match's team names and icons, time, id, stadium, key players and image links from
 * the list to the details screen as a Parcelable. writeToParcel writes the eleven strings in the
 * same order as the full constructor's parameters. CREATOR reads them back in that order, because
 * Java evaluates the constructor's arguments from left to right. Adding or moving a field means
 * changing the constructor, the array in writeToParcel and the reads together.
 */
package com.minonor.tyagi.fifadream11client.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * One match of the day as the server sends it; passed to the details screen as the extra "data"
 */
public class MatchData implements Parcelable {
    /**
     * Reads eleven strings; a null written by writeString comes back as null.
     */
    public static final Creator<MatchData> CREATOR = new Creator<MatchData>() {
        @Override
        public MatchData createFromParcel(Parcel in) {
            return new MatchData(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString());
        }

        @Override
        public MatchData[] newArray(int size) {
            return new MatchData[size];
        }
    };

    private String teamAIconUrl;
    private String teamBIconUrl;
    private String teamAName;
    private String teamBName;
    private String timing;
    private String matchId;
    private String stadiumName;
    private String keyPlayers;
    private String prediction1Url;
    private String prediction2Url;
    private String stadiumImageUrl;

    /**
     * Leaves every field null, and nothing shown can set them afterwards, since the class has no
     * setters.
     */
    public MatchData() {
    }

    public MatchData(String teamAIconUrl, String teamBIconUrl, String teamAName, String teamBName, String timing,
                     String matchId, String stadiumName, String keyPlayers, String prediction1Url,
                     String prediction2Url, String stadiumImageUrl) {
        this.teamAIconUrl = teamAIconUrl;
        this.teamBIconUrl = teamBIconUrl;
        this.teamAName = teamAName;
        this.teamBName = teamBName;
        this.timing = timing;
        this.matchId = matchId;
        this.stadiumName = stadiumName;
        this.keyPlayers = keyPlayers;
        this.prediction1Url = prediction1Url;
        this.prediction2Url = prediction2Url;
        this.stadiumImageUrl = stadiumImageUrl;
    }

    public String getTeamAIconUrl() {
        return teamAIconUrl;
    }

    /**
     * Same value as getTeamAIconUrl, under a second name.
     */
    public String getAvatarUrl() {
        return teamAIconUrl;
    }

    public String getTeamBIconUrl() {
        return teamBIconUrl;
    }

    public String getAvatar2Url() {
        return teamBIconUrl;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public String getTiming() {
        return timing;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getStadiumName() {
        return stadiumName;
    }

    public String getKeyPlayers() {
        return keyPlayers;
    }

    /**
     * The key players, or null while the server sends them empty: the match's details are not out yet
     */
    public String getMatchInfo() {
        // For example, keyPlayers of "" or null gives null, while "Garcia, Silva" is returned
        // unchanged; getKeyPlayers returns the raw value in every case.
        return TextUtils.isEmpty(keyPlayers) ? null : keyPlayers;
    }

    public String getPrediction1Url() {
        return prediction1Url;
    }

    public String getPrediction2Url() {
        return prediction2Url;
    }

    public String getStadiumImageUrl() {
        return stadiumImageUrl;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The array order is the parcel's field order, matching the reads in CREATOR.
        for (String value : new String[]{teamAIconUrl, teamBIconUrl, teamAName, teamBName, timing, matchId,
                stadiumName, keyPlayers, prediction1Url, prediction2Url, stadiumImageUrl}) {
            dest.writeString(value);
        }
    }
}
