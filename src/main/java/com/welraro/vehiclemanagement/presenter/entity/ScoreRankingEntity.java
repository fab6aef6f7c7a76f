/*
 * Holds one page of a score ranking as its own BaseResponse body; all fields are strings.
 * MainDataFragment turns a null resultList into an empty one and appends later pages to it.
 */
package com.welraro.vehiclemanagement.presenter.entity;

import java.util.List;

public class ScoreRankingEntity extends BaseResponse<ScoreRankingEntity> {

    /**
     * resultList : [{"headUrl":"","licensePlateNumber":"","ranking":"","score":"","userName":""}]
     */

    public List<ResultList> resultList;

    public class ResultList{

        public String headUrl;

        public String licensePlateNumber;

        public String ranking;

        public String score;

        /**
         * 用户名称
         */
        public String userName;


    }

}
