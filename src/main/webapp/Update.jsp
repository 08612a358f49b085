<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<jsp:useBean id="update" scope="request" class="sample2.UpdateAction"/>
<html>
<head><title>更新完了</title></head>
<body>
<h1>更新完了</h1>
<p>ユーザ情報を更新しました。</p>
<table>
<tr><td>ユーザID</td><td><c:out value="${update.userId}"/></td></tr>
<tr><td>名前</td><td><c:out value="${update.name}"/></td></tr>
<tr><td>コメント</td><td><c:out value="${update.comment}"/></td></tr>
<tr><td>更新日</td><td><c:out value="${update.updateDate}"/></td></tr>
</table>
<p><a href="<%= update.PATH %>?action=info">ユーザ情報</a></p>
<p><a href="<%= update.PATH %>?action=logout">ログアウト</a></p>
</body>
</html>
